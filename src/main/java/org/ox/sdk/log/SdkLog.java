/*
 * The module's log: writes to the Android log under an "OxSdk" prefix and hands each line to
 * LogCollector for the debug-log upload. Debug lines are written only in debug mode.
 */
package org.ox.sdk.log;

import android.util.Log;

import org.ox.sdk.core.log.LogCollector;

public class SdkLog {
    private static volatile boolean debug = false;

    public static void setDebug(boolean debug) {
        SdkLog.debug = debug;
    }

    public static void debug(String tag, String message) {
        if (debug) {
            Log.d("OxSdk." + tag, message);
            LogCollector.getInstance().add("D/" + tag + ": " + message);
        }
    }

    public static void warn(String tag, String message) {
        warn(tag, message, null);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w("OxSdk." + tag, message, error);
        LogCollector.getInstance().add("W/" + tag + ": " + message + (error == null ? "" : " " + error));
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e("OxSdk." + tag, message, error);
        LogCollector.getInstance().add("E/" + tag + ": " + message + (error == null ? "" : " " + error));
    }
}
