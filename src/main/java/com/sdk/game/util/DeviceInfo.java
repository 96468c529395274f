/*
 * Device helpers. They read or build a device ID, report the OS version and model, request and
 * check external-storage permission on API 23 and later, and start the MdidSdk identifier lookup.
 * That lookup reports back through IdCallback by way of IdentifierListenerAdapter.
 */
package com.sdk.game.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.bun.miitmdid.core.MdidSdkHelper;

import java.lang.reflect.Field;
import java.util.UUID;

public class DeviceInfo {
    public static String generateDeviceId() {
        // Builds "35" followed by 13 digits, each the length of one Build field modulo 10; for
        // example, a BRAND of "google", length 6, adds the digit 6.
        String hardwareId = "35" +
                Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
                Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 +
                Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 +
                Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 +
                Build.TAGS.length() % 10 + Build.TYPE.length() % 10 +
                Build.USER.length() % 10;
        String serial = "0";
        try {
            Field field = Build.class.getField("SERIAL");
            serial = field.get(null).toString();
            // Both UUID halves come from String hash codes, so repeated calls on one device give
            // the same "imei-" ID.
            return "imei-" + new UUID(hardwareId.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            // If SERIAL cannot be read, the lower half uses the hash of the fixed text serial
            // instead.
            return "imei-" + new UUID(hardwareId.hashCode(), ("serial").hashCode()).toString();
        }
    }

    public static String getDeviceId(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId;
        try {
            // Only a thrown exception, such as a SecurityException, leads to the generated ID; a
            // null result is returned unchanged.
            deviceId = tm.getDeviceId();
        } catch (Exception e) {
            deviceId = generateDeviceId();
        }
        return deviceId;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void requestStoragePermission(Activity activity, int requestCode) {
        if (activity != null) {
            // Nothing is requested below API 23 or when AppUtils.isTargetSdkAtLeast6 is false. The
            // result arrives in the activity's onRequestPermissionsResult under requestCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (AppUtils.isTargetSdkAtLeast6(activity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    activity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, requestCode);
                }
            }
        }
    }

    /**
     * 初始化MdidSdk获取设备标识, 初始化失败时回调错误信息.
     */
    public static void initIdSupplier(Context context, IdCallback identifierlistener) {
        // InitSdk returns a code right away. The four listed codes are reported through onError;
        // every other code is left to the adapter's OnSupport callback.
        switch (MdidSdkHelper.InitSdk(context, true, new IdentifierListenerAdapter(identifierlistener))) {
            case 1008611:
                identifierlistener.onError("不支持的设备厂商");
                break;
            case 1008612:
                identifierlistener.onError("不支持的设备");
                break;
            case 1008613:
                identifierlistener.onError("加载配置文件出错");
                break;
            case 1008615:
                identifierlistener.onError("反射调用出错");
                break;
            default:
                break;
        }
    }

    public static String getOsVersion() {
        return "android" + Build.VERSION.RELEASE;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static boolean hasStoragePermission(Context context) {
        if (context == null) {
            return false;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && AppUtils.isTargetSdkAtLeast6(context) && context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
