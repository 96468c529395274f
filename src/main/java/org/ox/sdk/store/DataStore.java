/*
 * The module's in-memory state, shared by the UI thread and the worker: plain values (app id, app
 * token, uid, aes key, time difference, the prefetched phone script and number), the params of
 * pending requests and their results, each kept by key. A null value removes its key. init keeps
 * the application context, which Prefs uses.
 */
package org.ox.sdk.store;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import org.ox.base.OxRequestParam;

public class DataStore {
    private static final DataStore instance = new DataStore();

    private final Map<String, Object> values = new ConcurrentHashMap<String, Object>();
    private final Map<String, OxRequestParam> params = new ConcurrentHashMap<String, OxRequestParam>();
    private final Map<String, JSONObject> results = new ConcurrentHashMap<String, JSONObject>();
    private volatile Context context;

    public static DataStore getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public Object get(String key) {
        return values.get(key);
    }

    public void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public void remove(String key) {
        values.remove(key);
    }

    public OxRequestParam getParam(String key) {
        return params.get(key);
    }

    public void putParam(String key, OxRequestParam param) {
        params.put(key, param);
    }

    public void removeParam(String key) {
        params.remove(key);
    }

    public JSONObject getResult(String key) {
        return results.get(key);
    }

    public void putResult(String key, JSONObject result) {
        results.put(key, result);
    }

    public void removeResult(String key) {
        results.remove(key);
    }

    public void clear() {
        values.clear();
        params.clear();
        results.clear();
    }
}
