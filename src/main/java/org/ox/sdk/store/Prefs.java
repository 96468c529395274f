/*
 * The module's persistent settings (the device uuid), in its own SharedPreferences file of the
 * context DataStore was initialised with.
 */
package org.ox.sdk.store;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    private static SharedPreferences prefs() {
        return DataStore.getInstance().getContext().getSharedPreferences("ox_sdk", Context.MODE_PRIVATE);
    }
}
