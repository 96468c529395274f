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

    public static void logTest(String msg) {
        if (sdkTestEnabled) {
            // Uses the fixed tag "sdktest"; the "" prefix turns a null message into the text
            // "null".
            Log.e("sdktest", "" + msg);
        }
    }

    public static void logError(String tag, String msg) {
        if (enabled) {
            // Error, debug and info output all share the enabled flag and prefix each message with
            // "sdk:".
            Log.e(tag, "sdk:" + msg);
        }
    }

    public static void logDebug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, "sdk:" + msg);
        }
    }

    public static void logInfo(String tag, String msg) {
        if (enabled) {
            Log.i(tag, "sdk:" + msg);
        }
    }
}
