/*
 * Resolves the server base URL once at class load from the sdk.baseUrl system property, falling
 * back to a built-in default.
 */
package com.sdk.game.config;

public class ServerConfig {
    private static String loadBaseUrl() {
        return System.getProperty("sdk.baseUrl", "http://203.0.113.10:8080/");
    }
    public static final String baseUrl = loadBaseUrl();


}
