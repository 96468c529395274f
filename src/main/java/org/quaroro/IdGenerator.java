/*
 * Ids for the one-key module: newUuid gives a random UUID (the device's stored id), tempCode a
 * one-off request code, the MD5 hex of the SDK version, the app id and the current time in seconds
 * corrected by the server's time difference.
 */
package org.quaroro;

import java.security.MessageDigest;
import java.util.UUID;

public class IdGenerator {

    public static String tempCode(String version, String appId, long timeDiff) {
        long serverSeconds = (System.currentTimeMillis() + timeDiff) / 1000L;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((version + appId + serverSeconds).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String newUuid() {
        return UUID.randomUUID().toString();
    }
}
