/*
 * Stand-in for Reyun TrackingIO (com.reyun.tracking.sdk.Tracking, vendor jar): takes the calls the
 * SDK makes and records them in calls; sends nothing anywhere.
 */
package com.reyun.tracking.sdk;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Tracking {
    /** Calls taken so far, e.g. "initWithKeyAndChannelId key channel", in order. */
    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    public static void setDebugMode(boolean debugMode) {
        record("setDebugMode " + debugMode);
    }

    /**
     * The application argument is ignored here, while the real TrackingIO needs it to start
     * collecting and reporting. Nothing is started by this stub.
     */
    public static void initWithKeyAndChannelId(Application application, String appKey, String channelId) {
        record("initWithKeyAndChannelId " + appKey + " " + channelId);
    }

    public static void setRegisterWithAccountID(String accountId) {
        record("setRegisterWithAccountID " + accountId);
    }

    public static void setOrder(String orderId, String currencyType, float currencyAmount) {
        record("setOrder " + orderId + " " + currencyType + " " + currencyAmount);
    }

    public static void setPayment(String transactionId, String paymentType, String currencyType, float currencyAmount) {
        record("setPayment " + transactionId + " " + paymentType + " " + currencyType + " " + currencyAmount);
    }

    public static void exitSdk() {
        record("exitSdk");
    }

    public static void setLoginSuccessBusiness(String accountId) {
        record("setLoginSuccessBusiness " + accountId);
    }

    public static void setEvent(String eventName) {
        record("setEvent " + eventName);
    }

    static void record(String call) {
        calls.add(call);
        Log.i("Tracking", call);
    }
}
