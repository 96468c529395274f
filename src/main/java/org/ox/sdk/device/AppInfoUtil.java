/*
 * The host app as the one-key service sees it: package name, version name and code, and label,
 * as a JSONObject sent with each request.
 */
package org.ox.sdk.device;

import android.content.Context;
import android.content.pm.PackageInfo;

import org.json.JSONObject;

public class AppInfoUtil {

    public static JSONObject getAppInfo(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("package_name", context.getPackageName());
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.put("version_name", packageInfo.versionName);
            info.put("version_code", packageInfo.versionCode);
            info.put("app_name", String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())));
        } catch (Exception ignored) {
        }
        return info;
    }
}
