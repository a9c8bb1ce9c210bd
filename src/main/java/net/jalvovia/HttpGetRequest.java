/*
 * Sends one HTTPS GET request. The constructor's params are appended to the URL as a query,
 * headers added through addHeader are set on the connection, and execute returns the status code
 * with the decoded body. buildQuery encodes the pairs, appendQuery joins them to the URL, and
 * readStream collects the response text.
 */
package net.jalvovia;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import app.nativecrash.AppLog;

public class HttpGetRequest {
	private final String url;
	/**
	 * Must be non-null, and an empty map sends the URL unchanged.
	 */
	private final Map<String, String> params;
	private final Map<String, String> headers;

	public HttpGetRequest(String url, Map<String, String> params) {
		this.url = url;
		this.params = params;
		this.headers = new HashMap<>();
	}
	
	/**
	 * An empty map gives an empty query. Keys go in unencoded and values are UTF-8 encoded; a null
	 * value becomes "key=". {"q":"a b"} gives "q=a+b". Pair order follows the map's iteration order.
	 */
	private String buildQuery(Map<String, String> params) throws UnsupportedEncodingException {
		StringBuilder query = new StringBuilder();
		
		if (!params.isEmpty()) {
			Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
			Map.Entry<String, String> e = it.next();
			query.append(e.getKey()).append("=").append(e.getValue() != null ? URLEncoder.encode(e.getValue(), "UTF-8") : "");
			for (; it.hasNext();) {
				e = it.next();
				query.append("&").append(e.getKey()).append("=").append(e.getValue() != null ? URLEncoder.encode(e.getValue(), "UTF-8") : "");
			}
		}
		
		return query.toString();
	}
	
	private String appendQuery(String url, Map<String, String> params) throws UnsupportedEncodingException {
		String query = buildQuery(params);
		if (query.isEmpty()) {
			return url;
		}
		
		if (url.contains("?")) {
			if (!url.endsWith("&")) {
				query = "&" + query;
			}
		} else {
			query = "?" + query;
		}
		
		return url + query;
	}

	private String readStream(InputStream is) throws IOException {
		// The body is decoded as UTF-8 whatever charset the response declares, read in 8192-char
		// chunks until end of stream.
		Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
		char[] buf = new char[8192];
		StringBuilder builder = new StringBuilder();
		
		for (;;) {
			int len = reader.read(buf);
			if (len == -1) {
				break;
			}
			builder.append(buf, 0, len);
		}
		
		return builder.toString();
	}
	
	public HttpResponse execute() throws IOException {
		InputStream is = null;
		HttpsURLConnection conn = null;
		
		int statusCode;
		String body = null;
		
		try {
			String requestUrl = appendQuery(url, params);
			AppLog.getInstance().info("GET Request URL: " + requestUrl);
			// The cast needs an https URL, and any other scheme fails it.
			conn = (HttpsURLConnection) new URL(requestUrl).openConnection();
			conn.setReadTimeout(10000);
            conn.setConnectTimeout(10000);
            conn.setRequestMethod("GET");
            for (Map.Entry<String, String> e : headers.entrySet()) {
            	conn.addRequestProperty(e.getKey(), e.getValue());
            }
            conn.connect();
            // A status of 400 or above reads the error stream instead. That stream may be null,
            // which leaves body null.
            statusCode = conn.getResponseCode();
            is = statusCode >= 400 ? conn.getErrorStream() : conn.getInputStream();
            if (is != null) {
                body = readStream(is);
            }
		} finally {
			// The stream is closed and the connection dropped even when reading throws, and the
			// exception still propagates.
			if (is != null) {
				is.close();
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		
		return new HttpResponse(statusCode, body);
	}
	
	public HttpGetRequest addHeader(String header, String value) {
		// A repeated header name replaces the earlier value, and headers only take effect on a
		// later execute.
		headers.put(header, value);
		return this;
	}
}
