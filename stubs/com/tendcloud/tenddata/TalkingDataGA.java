/*
 * Stand-in for TalkingData Game Analytics (com.tendcloud.tenddata, vendor jar): takes the calls
 * the SDK makes and records them in calls (also for TDGAAccount and TDGAVirtualCurrency); sends
 * nothing anywhere.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TalkingDataGA {
    /** Calls taken so far, e.g. "init appId channelId", in order. */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    public static void init(Context context, String appId, String channelId) {
        record("init " + appId + " " + channelId);
    }

    static void record(String call) {
        calls.add(call);
        Log.i("TalkingData", call);
    }
}
