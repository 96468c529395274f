/*
 * Holds process-wide SDK state in static fields and keeps a background service alive. init copies
 * the device id, model, OS version and manifest metadata values into those statics, then starts
 * this service unless the ActivityManager already lists it. Every start of the service records a
 * START flag in preferences and schedules a wakeup broadcast to AlarmReceive ten seconds later.
 * START_STICKY asks the system to recreate the service after it is killed. Other classes read and
 * write these statics directly, so the values last only as long as the process does.
 */
package com.sdk.game;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import com.sdk.game.bean.InitBean;
import com.sdk.game.bean.UserInfoBean;
import com.sdk.game.bean.sp.PreferencesUtil;
import com.sdk.game.util.DeviceInfo;
import com.sdk.game.util.ChannelUtil;

import java.util.List;

public class SDKService extends Service {

    /**
     * Set by init from its second argument; OaidCallback passes the manager's device id here.
     */
    public static String deviceId;
    public static String deviceModel;
    public static String osVersion;
    public static String appKey;
    public static String platformType;
    public static boolean running;

    public static boolean initialized = false;
    public static boolean loggedIn = false;
    /**
     * Starts true; ConfigCheckCallback clears it when config init fails or yields no app id, and
     * nothing shown sets it back.
     */
    public static boolean configValid = true;

    public static boolean switchedToPhoneLogin = false;
    public static boolean enabled = true;

    /**
     * These defaults hold only until init overwrites them with metadata values read through
     * ChannelUtil.
     */
    public static int productId = 1000;
    public static int channelId = 0;
    public static int mlId = 0;
    public static int wzId = 0;
    public static int pendingCount = 0;

    public static String themeColor = "#3B301D";
    public static UserInfoBean userInfo;
    public static InitBean initBean;

    public static void init(Context ctx, String deviceId) {
        SDKService.deviceId = deviceId;
        deviceModel = DeviceInfo.getModel();
        osVersion = DeviceInfo.getOsVersion();
        productId = ChannelUtil.getMetaDataInt(ctx, "SDK_PRODUCT_ID");
        channelId = ChannelUtil.getChannelId(ctx);
        mlId = ChannelUtil.getMetaDataInt(ctx, "SDK_ML_ID");
        wzId = ChannelUtil.getMetaDataInt(ctx, "SDK_WZ_ID");
        appKey = ChannelUtil.getMetaDataString(ctx, "SDK_APPKEY");
        platformType = "1";
        // Starting an already running service would call onStartCommand again and re-arm the
        // alarm, so repeated init calls skip the start request when the service is listed.
        if (!isServiceRunning(ctx)) {
            Intent i = new Intent(ctx, SDKService.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startService(i);
        }
    }

    public static boolean isServiceRunning(Context mContext) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(Integer.MAX_VALUE);
        // A null or empty list cannot contain this service, so false is returned before the loop.
        if (serviceList == null || serviceList.size() == 0) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            // Compares fully qualified class names only, and the loop stops at the first match.
            if (serviceList.get(i).service.getClassName().equals(SDKService.class.getName())==true) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means binding is refused; the service is only ever started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PreferencesUtil.putBoolean(this, "sdk_user", "START", true);
        // 10 秒后发送 AlarmReceive 广播
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(this, AlarmReceive.class);
        // Request code 0 with no flags gives a PendingIntent equal to any earlier one for
        // AlarmReceive, so am.set replaces a pending alarm instead of adding a second one.
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, i, 0);
        // 1000 * 10 ms is 10 s on the elapsed-realtime clock, which keeps counting through deep
        // sleep; the WAKEUP type wakes the device to deliver the broadcast.
        long triggerAtTime = SystemClock.elapsedRealtime() + 1000 * 10;
        am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, sender);
        return START_STICKY;
    }

}
