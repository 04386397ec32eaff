// Stand-in for the ad SDK's URL helper (com.appflood): a path without a scheme is put on the ad
// server, whose host answers nothing here.
package com.appflood.util;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public final class UrlHelper {
    private static final String SERVER = "http://www.appflood.stub/";

    public static URL buildUrl(String path, Map<String, String> params) throws MalformedURLException {
        StringBuilder url = new StringBuilder(SERVER).append(path.startsWith("/") ? path.substring(1) : path);
        if (params != null) {
            String separator = path.contains("?") ? "&" : "?";
            for (Map.Entry<String, String> param : params.entrySet()) {
                url.append(separator).append(param.getKey()).append('=').append(param.getValue());
                separator = "&";
            }
        }
        return new URL(url.toString());
    }
}
