/*
 * Plain HTTP client over HttpURLConnection. get sends the payloads as the query string, post sends
 * the byte body with the params as the query string; both use the timeout for connecting and for
 * reading and set each header given. They return the response body of a 2xx answer, or null for
 * any other status or a failure.
 */
package org.quaroro;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpClient {

    /**
     * Sends a GET with the payloads appended to the query string; the null body means no output
     * stream is opened.
     */
    public static byte[] get(String url, int timeout, Map<String, String> headers, Map<String, String> payloads) {
        return send("GET", withQuery(url, payloads), null, timeout, headers);
    }

    /**
     * Sends the params in the query string and the bytes as the request body. A null body sends
     * the request without writing any body bytes.
     */
    public static byte[] post(String url, byte[] body, int timeout, Map<String, String> headers, Map<String, String> params) {
        return send("POST", withQuery(url, params), body, timeout, headers);
    }

    /**
     * Package-private so SslHttpClient builds its URLs the same way. A null value is sent as an
     * empty value, for example "k=".
     */
    static String withQuery(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder query = new StringBuilder(url);
        char separator = url.indexOf('?') < 0 ? '?' : '&';
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                query.append(separator).append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
                separator = '&';
            }
        } catch (java.io.UnsupportedEncodingException e) {
            // Java requires every platform to support UTF-8, so this branch is not reached in
            // practice.
            throw new IllegalStateException(e);
        }
        return query.toString();
    }

    private static byte[] send(String method, String url, byte[] body, int timeout, Map<String, String> headers) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            // The timeout is in milliseconds and is applied separately to connecting and reading,
            // so one call can take up to about twice the timeout.
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // Output is enabled only when there is a body.
            if (body != null) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            int status = connection.getResponseCode();
            // A non-2xx status gives null without reading the error body.
            if (status < 200 || status >= 300) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                answer.write(buffer, 0, n);
            }
            in.close();
            return answer.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on every path, including early returns and exceptions, so the connection is
            // always released.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
