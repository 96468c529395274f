/*
 * JSON helpers of the module: toJson reads a JSONObject from JSON text, UTF-8 bytes or a map (an
 * empty object when the value is none of these or no valid JSON); toMap copies the top-level
 * entries of such a value into a map.
 */
package org.ox.sdk.device;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class JsonUtil {

    public static JSONObject toJson(Object value) {
        try {
            if (value instanceof JSONObject) {
                return (JSONObject) value;
            } else if (value instanceof String) {
                return new JSONObject((String) value);
            } else if (value instanceof byte[]) {
                return new JSONObject(new String((byte[]) value, "UTF-8"));
            } else if (value instanceof Map) {
                return new JSONObject((Map) value);
            }
        } catch (Exception ignored) {
        }
        return new JSONObject();
    }

    public static Map<String, Object> toMap(Object value) {
        JSONObject json = toJson(value);
        Map<String, Object> map = new HashMap<String, Object>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.opt(key));
        }
        return map;
    }
}
