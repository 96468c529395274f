/*
 * Static logging switches around android.util.Log. Both flags start false, so nothing is written
 * until other code sets them.
 */
package com.sdk.game.util;

import android.util.Log;

/**
 * 日志工具类.
 */
public class LogUtil {
    public static boolean sdkTestEnabled = false;
    public static boolean enabled = false;

    public static void logTest(String str) {
        if (sdkTestEnabled) {
            // Uses the fixed tag "sdktest"; the "" prefix turns a null message into the text
            // "null".
            Log.e("sdktest", "" + str);
        }
    }

    public static void logError(String str, String str2) {
        if (enabled) {
            // Error, debug and info output all share the enabled flag and prefix each message with
            // "sdk:".
            Log.e(str, "sdk:" + str2);
        }
    }

    public static void logDebug(String str, String str2) {
        if (enabled) {
            Log.d(str, "sdk:" + str2);
        }
    }

    public static void logInfo(String str, String str2) {
        if (enabled) {
            Log.i(str, "sdk:" + str2);
        }
    }
}
