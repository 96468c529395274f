/*
 * Sends a request through the HTTPS client or the plain HTTP client, chosen by the URL's scheme.
 * request forwards to the clients' get and requestWithBody forwards the byte body to their post,
 * each with the same timeout, headers and parameter map. Both return null at once for an empty URL
 * and replace a timeout of zero or less with 5000.
 */
package org.quaroro;

import java.util.Map;

public class HttpRouter {

    public static byte[] request(String url, int timeout, Map<String, String> headers, Map<String, String> payloads) {
        if (StringUtil.isEmpty(url)) {
            return null;
        }
        if (timeout <= 0) {
            timeout = 5000;
        }

        return isHttps(url) ? SslHttpClient.get(url, timeout, headers, payloads) : HttpClient.get(url, timeout, headers, payloads);
    }

    public static byte[] requestWithBody(String url, byte[] body, int timeout, Map<String, String> headers, Map<String, String> params) {
        if (StringUtil.isEmpty(url)) {
            return null;
        }
        if (timeout <= 0) {
            timeout = 5000;
        }

        return isHttps(url) ? SslHttpClient.post(url, body, timeout, headers, params) : HttpClient.post(url, body, timeout, headers, params);
    }

    private static boolean isHttps(String url) {
        boolean isHttps = false;
        if (url.length() >= 5) {
            url = url.substring(0, 5);
            url = url.toUpperCase();
            if (url.equals("HTTPS")) {
                isHttps = true;
            }
        }
        return isHttps;
    }
}
