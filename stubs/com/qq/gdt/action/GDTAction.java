/*
 * Stand-in for Tencent GDT user actions (com.qq.gdt.action, vendor AAR): takes the calls the SDK
 * makes and records them in calls (also for ActionUtils); sends nothing anywhere.
 */
package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GDTAction {
    /** Calls taken so far, e.g. "logAction START_APP", in order. */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    public static void init(Context context, String userActionSetId, String appSecretKey, String channel) {
        record("init " + userActionSetId + " " + channel);
    }

    public static void setUserUniqueId(String userId) {
        record("setUserUniqueId " + userId);
    }

    public static void logAction(String actionType) {
        record("logAction " + actionType);
    }

    static void record(String call) {
        calls.add(call);
        Log.i("GDTAction", call);
    }
}
