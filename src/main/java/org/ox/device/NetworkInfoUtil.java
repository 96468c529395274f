/*
 * The device's network as JSON text for the init request: the active network's type ("wifi",
 * "mobile", "other" or "none"), the SIM operator code, the model and the Android version.
 */
package org.ox.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.json.JSONObject;

public class NetworkInfoUtil {

    public static String getNetworkInfoJson(Context context) {
        JSONObject info = new JSONObject();
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo active = connectivity.getActiveNetworkInfo();
            String type = "none";
            if (active != null && active.isConnected()) {
                type = active.getType() == ConnectivityManager.TYPE_WIFI ? "wifi"
                        : active.getType() == ConnectivityManager.TYPE_MOBILE ? "mobile" : "other";
            }
            info.put("network_type", type);
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            info.put("operator", telephony.getSimOperator());
            info.put("model", Build.MODEL);
            info.put("os_version", Build.VERSION.RELEASE);
        } catch (Exception ignored) {
        }
        return info.toString();
    }
}
