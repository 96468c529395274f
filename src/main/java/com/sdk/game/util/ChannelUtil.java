/*
 * Finds the app's channel number, first from an entry name inside the installed APK and otherwise
 * from the integer manifest meta-data SDK_CHANNEL_ID. It also offers string, int and boolean
 * meta-data lookups that return defaults instead of throwing.
 */
package com.sdk.game.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 渠道号获取工具类.
 */
public class ChannelUtil {
    public static int getChannelId(Context context) {
        String channel = null;
        int val = 0;
        ZipFile apkZip = null;
        String path = context.getApplicationInfo().sourceDir;
        try {
            apkZip = new ZipFile(path);
            Enumeration<? extends ZipEntry> entries = apkZip.entries();
            while (entries.hasMoreElements()) {
                String entryName = entries.nextElement().getName();
                // Only the first entry whose name starts with META-INF/channel is used; any later
                // matches are ignored.
                if (entryName.startsWith("META-INF/channel")) {
                    channel = entryName;
                    break;
                }
            }
            if (!(TextUtils.isEmpty(channel) || channel.split("_") == null || channel.split("_").length < 2)) {
                // Example: META-INF/channel_12 splits at "_" into "META-INF/channel", which is 16
                // characters long, so the substring from index 17 is "12" and the result is 12.
                // META-INF/channel_1_2 gives "1_2", which throws NumberFormatException and falls
                // back to meta-data.
                val = Integer.valueOf(channel.substring(channel.split("_")[0].length() + 1));
                if (apkZip != null) {
                    try {
                        apkZip.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return val;
            } else if (apkZip == null) {
                return getMetaDataInt(context, "SDK_CHANNEL_ID");
            } else {
                try {
                    apkZip.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // With no matching entry, or no underscore in its name, the zip is closed and the
                // manifest value is used.
                return getMetaDataInt(context, "SDK_CHANNEL_ID");
            }
        } catch (Exception e3) {
            e3.printStackTrace();
            val = getMetaDataInt(context, "SDK_CHANNEL_ID");
            if (apkZip != null) {
                try {
                    apkZip.close();
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            }
            return val;
        } catch (Throwable th) {
            // Throwables that are not Exceptions still close the zip and are then rethrown.
            if (apkZip != null) {
                try {
                    apkZip.close();
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
            }
            throw th;
        }
    }

    public static String getMetaDataString(Context context, String metaKey) {
        // An exception yields "", while a key missing from the meta-data yields null from
        // Bundle.getString.
        String value = "";
        try {

            value = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString(metaKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static int getMetaDataInt(Context context, String metaKey) {
        // 3 comes back when the lookup throws, for example when the app has no meta-data at all; a
        // missing key in existing meta-data gives Bundle's default of 0.
        int value = 3;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            value = appInfo.metaData.getInt(metaKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static boolean getMetaDataBoolean(Context context, String metaKey) {
        // Any failure, including missing meta-data, gives false.
        boolean value = false;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            value = appInfo.metaData.getBoolean(metaKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
