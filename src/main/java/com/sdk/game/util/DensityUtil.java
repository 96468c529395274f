/*
 * Screen sizes, dp to px, and the two versions AppUtils.isVersionUpgraded compares: the device's
 * Android API level and the API level the app targets.
 */
package com.sdk.game.util;

import android.content.Context;
import android.os.Build;

public class DensityUtil {

    public static int dipToPx(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The device's API level. */
    public static int getSdkVersion(Context context) {
        return Build.VERSION.SDK_INT;
    }

    /** The API level the app targets. */
    public static int getAppVersion(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }
}
