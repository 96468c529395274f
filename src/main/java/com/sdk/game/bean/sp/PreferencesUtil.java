/*
 * The SDK's SharedPreferences: the tip dialogs' "don't remind" flags, the float ball's first-show
 * guide, the quick-login switch, and a flag in a named file (SDKService's "sdk_user").
 */
package com.sdk.game.bean.sp;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtil {

    private static final String FILE_NAME = "sdk_config";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, boolean value, String key) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void putBoolean(Context context, String fileName, String key, boolean value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /**
     * True only the first time it is asked: the guide shows once.
     */
    public static boolean isFirst(Context context) {
        boolean first = getPreferences(context).getBoolean("isFirst", true);
        if (first) {
            putBoolean(context, false, "isFirst");
        }
        return first;
    }

    /**
     * Whether a saved user with a stored password is logged in again at once; on unless switched off.
     */
    public static boolean isShowQuickLogin(Context context) {
        return getPreferences(context).getBoolean("isShowQuikLogin", true);
    }
}
