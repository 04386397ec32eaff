/*
 * Performs a blocking HTTP GET and returns the response body as one string, which holds only the
 * text read before any failure.
 */
package com.qualavel.carcar.async;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public final class HttpFetcher {
	public static String fetchText(String url) {
		String result = "";
		HttpGet request;
		try {
			request = new HttpGet(url);
		} catch (IllegalArgumentException ex) {
			// A malformed URL returns the empty string without opening a client.
			return result;
		}
		HttpClient client = new DefaultHttpClient();
	    InputStream stream = null;
		try {
			HttpResponse response = client.execute(request);
		    stream = response.getEntity().getContent();
		    BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
		    String line;
			result = "";
			while ((line = reader.readLine()) != null) {
				// Line breaks are dropped, so lines "a" and "b" yield "ab".
				result += line;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				stream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Each call builds its own client, so its connections are released here.
			client.getConnectionManager().shutdown();
		}
		return result;
	}
}
