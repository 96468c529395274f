/*
 * Gson helpers that turn JSON into objects and objects into JSON, plus a reflective map of field
 * names to value strings that SignUtil signs. Failures are logged through LogUtil and returned as
 * null or an empty string instead of being thrown.
 */
package com.sdk.game.util;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class JsonUtil {
    private static String tag = JsonUtil.class.getSimpleName();

    /**
     * Returns null when Gson throws, for example on malformed JSON, so callers must check the
     * result.
     */
    public static Object fromJson(String json, Class cls) {
        Object obj = null;
        try {
            obj = new Gson().fromJson(json, cls);
        } catch (Exception e) {
            LogUtil.logError(tag, e.getMessage().toString());
        }
        return obj;
    }

    public static Map<String, String> toFieldMap(Object obj) {
        Map<String, String> hashMap = new HashMap();
        // getDeclaredFields covers only the runtime class's own fields, static ones included, and
        // none inherited from a superclass.
        for (Field field : obj.getClass().getDeclaredFields()) {
            String name = field.getName();
            try {
                boolean isAccessible = field.isAccessible();
                field.setAccessible(true);
                Object value = field.get(obj);
                // Null values are left out, so the map never holds null; every other value becomes
                // its toString text.
                if (value != null) {
                    hashMap.put(name, value.toString());
                }
                // The original accessible flag is put back; an exception on one field skips only
                // that field.
                field.setAccessible(isAccessible);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
            }
        }
        return hashMap;
    }

    public static String toJson(Object obj) {
        String json = "";
        try {
            json = new Gson().toJson(obj);
        } catch (Exception e) {
            LogUtil.logError(tag, e.getMessage().toString());
        }
        return json;
    }
}
