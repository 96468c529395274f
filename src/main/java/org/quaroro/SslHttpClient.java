/*
 * HTTPS client over okhttp (system trust store and TLS defaults). Same calls and results as
 * HttpClient: get puts the payloads in the query string, post sends the byte body with the params
 * in the query string, each with the timeout for connect, read and write and the given headers; a
 * 2xx answer gives its body, anything else null.
 */
package org.quaroro;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SslHttpClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static byte[] get(String url, int timeout, Map<String, String> headers, Map<String, String> payloads) {
        return send(new Request.Builder().url(HttpClient.withQuery(url, payloads)), timeout, headers);
    }

    public static byte[] post(String url, byte[] body, int timeout, Map<String, String> headers, Map<String, String> params) {
        return send(new Request.Builder().url(HttpClient.withQuery(url, params))
                .post(RequestBody.create(null, body == null ? new byte[0] : body)), timeout, headers);
    }

    private static byte[] send(Request.Builder request, int timeout, Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        OkHttpClient client = CLIENT.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
        Response response = null;
        try {
            response = client.newCall(request.build()).execute();
            return response.isSuccessful() && response.body() != null ? response.body().bytes() : null;
        } catch (Exception e) {
            return null;
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }
}
