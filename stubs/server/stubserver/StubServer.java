// Stand-in server for the three outside servers the app talks to, which can't be reached here:
// m.weather.com.cn (forecasts /data/<citycode>.html, icons /img/b<N>.gif), www.weather.com.cn
// (area lists /data/city3jdata/provshi|station/<code>.html) and wzdo.sijibang.com (violation
// queries /query/json_jsonp). It answers on 127.0.0.1 port 80 from stubs/data; stubs/hosts points
// the three names at this machine (-Djdk.net.hosts.file). Unknown paths get 404.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StubServer {
    private static final File DATA = new File("stubs/data");
    private static final Pattern ICON = Pattern.compile("/img/b(\\d+)\\.gif");
    private static HttpServer server;

    /** Starts the server once per JVM; later calls do nothing. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        } catch (BindException e) {
            return; // already started by this JVM under another class loader
        }
        server.createContext("/", StubServer::handle);
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        String type = "text/html; charset=utf-8";
        Matcher icon = ICON.matcher(path);
        if (host.equals("wzdo.sijibang.com") && path.equals("/query/json_jsonp")) {
            try {
                body = violations(query(exchange.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8);
            } catch (JSONException e) {
                throw new IOException(e);
            }
        } else if (host.equals("m.weather.com.cn") && icon.matches()) {
            body = icon(Integer.parseInt(icon.group(1)));
            type = "image/gif";
        } else if (!path.contains("..")) {
            File file = new File(new File(DATA, host), path);
            if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** callback(reply) for the plate in hphm; a plate the data doesn't hold gets an empty list. */
    private static String violations(Map<String, String> params) throws IOException, JSONException {
        JSONObject cars = new JSONObject(Files.readString(new File(DATA, "wzdo.sijibang.com/violations.json").toPath()));
        String plate = params.getOrDefault("hphm", "");
        JSONArray lists = cars.has(plate) ? cars.getJSONArray(plate) : new JSONArray();
        JSONObject reply = new JSONObject()
                .put("status", "1").put("message", "查询成功")
                .put("province", plate.isEmpty() ? "" : plate.substring(0, 1))
                .put("city", params.getOrDefault("city", ""))
                .put("hphm", plate).put("lists", lists);
        return params.getOrDefault("callback", "callback") + "(" + reply + ")";
    }

    /** A small solid square whose colour follows the icon number. */
    private static byte[] icon(int number) throws IOException {
        BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
        // The hue follows the number modulo 12, so b3 and b15 look alike; unlike the real site,
        // whose icons are weather pictures, every icon here is a flat 20 by 20 square.
        Color color = Color.getHSBColor((number % 12) / 12f, 0.8f, 0.9f);
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 20; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "gif", out);
        return out.toByteArray();
    }
}
