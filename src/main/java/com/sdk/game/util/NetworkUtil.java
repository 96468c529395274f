/*
 * Reads connectivity state from the system ConnectivityManager: whether an active network is
 * connected, and a numeric code for the current network kind.
 */
package com.sdk.game.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo ni = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // When there is no active network, this returns false rather than throwing.
        return ni != null && ni.isConnected();
    }

    public static int getNetworkType(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State wifiState = wifiInfo == null ? null : wifiInfo.getState();
        // Wi-Fi is checked first, so a device on both Wi-Fi and mobile returns 1; mobile alone
        // returns 5 and neither returns 0. A connecting network counts the same as a connected
        // one.
        if (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING) {
            return 1;
        } else {
            // A device without a mobile (or Wi-Fi) radio has no NetworkInfo of that type.
            NetworkInfo mobileInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo.State mobileState = mobileInfo == null ? null : mobileInfo.getState();
            return (mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING) ? 5 : 0;
        }
    }
}
