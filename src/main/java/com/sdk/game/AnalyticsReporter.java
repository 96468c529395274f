/*
 * The fourth gated ad-attribution reporter, beside TrackingIoManager, TalkingDataManager and
 * TurboMonitorManager. init enables it when SDKService.initBean's list carries the platform id 1
 * entry and its channel is not switched off (status 1). No outside SDK is named for it, so each
 * report goes to the SDK's log; every call is a no-op while it is disabled.
 */
package com.sdk.game;

import android.app.Activity;

import com.sdk.game.bean.InitBean.OtherSubmitSDK;
import com.sdk.game.util.LogUtil;

import java.util.List;

public class AnalyticsReporter {
    private static final String TAG = "AnalyticsReporter";
    private static AnalyticsReporter instance;
    private boolean enabled = false;
    private String userId;

    private AnalyticsReporter() {
    }

    public static final synchronized AnalyticsReporter getInstance() {
        if (instance == null) {
            instance = new AnalyticsReporter();
        }
        return instance;
    }

    public void init(Activity activity) {
        enabled = false;
        List<OtherSubmitSDK> temp = SDKService.initBean.gettFList();
        for (int i = 0; i < temp.size(); i++) {
            if (temp.get(i).getTfPlatformId() == 1) {
                enabled = temp.get(i).getTfChannelStatus() != 1;
            }
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
        report("setUserId " + userId);
    }

    public void reportLogin(String method, boolean success) {
        report("login " + method + " " + success);
    }

    public void reportRegister(String method) {
        report("register " + method);
    }

    public void reportCreateRole(String roleId) {
        report("createRole " + roleId);
    }

    public void reportLevelUpdate(int level) {
        report("levelUpdate " + level);
    }

    public void reportCheckOut(String type, String name, String id, int num, boolean isVirtualCurrency,
                               String virtualCurrency, String currency, boolean success, int amount) {
        report("checkOut " + type + " " + name + " " + id + " " + num + " " + isVirtualCurrency + " "
                + virtualCurrency + " " + currency + " " + success + " " + amount);
    }

    public void reportPurchase(String type, String name, String id, int num, String channel,
                               String currency, boolean success, int amount) {
        report("purchase " + type + " " + name + " " + id + " " + num + " " + channel + " "
                + currency + " " + success + " " + amount);
    }

    private void report(String event) {
        if (!enabled) {
            return;
        }
        LogUtil.logInfo(TAG, userId + ": " + event);
    }
}
