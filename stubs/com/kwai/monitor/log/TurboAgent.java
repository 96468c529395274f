/*
 * Stand-in for the Kuaishou ad-monitor SDK's TurboAgent (com.kwai.monitor.log, vendor AAR): takes
 * the calls the SDK makes and records them in calls; sends nothing anywhere.
 */
package com.kwai.monitor.log;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TurboAgent {
    /** Calls taken so far, e.g. "onPay 6.0", in order. */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    /** Records the settings and the OAID the host's proxy gives. */
    public static void init(TurboConfig config) {
        record("init " + config.appId + " " + config.appName + " " + config.appChannel + " " + config.enableDebug
                + " oaid=" + (config.oaidProxy == null ? null : config.oaidProxy.getOAID()));
    }

    public static void onRegister() {
        record("onRegister");
    }

    public static void onPay(double money) {
        record("onPay " + money);
    }

    public static void onGameCreateRole(String roleId) {
        record("onGameCreateRole " + roleId);
    }

    public static void onGameUpgradeRole(int level) {
        record("onGameUpgradeRole " + level);
    }

    public static void onAppActive() {
        record("onAppActive");
    }

    public static void onPagePause(Activity activity) {
        record("onPagePause " + activity.getClass().getSimpleName());
    }

    static void record(String call) {
        calls.add(call);
        Log.i("TurboAgent", call);
    }
}
