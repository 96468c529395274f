/*
 * Gated singleton for the TurboAgent monitoring SDK, configured from manifest metadata through
 * ChannelUtil. init enables tracking only when both an app name and a channel are present. It then
 * builds the config with the id, name, channel, debug flag and an OaidProxyImpl, starts the agent
 * and reports app activation. The register, pay, role, level and pause reports all return early
 * while enabled is false.
 */
package com.sdk.game;

import android.app.Activity;
import android.text.TextUtils;

import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;
import com.sdk.game.util.ChannelUtil;

public class TurboMonitorManager {
    private boolean enabled = false;

    private TurboMonitorManager() {
    }

    // 单例
    private static TurboMonitorManager instance;
    public static final synchronized TurboMonitorManager getInstance() {
        if (instance == null) {
            instance = new TurboMonitorManager();
        }
        return instance;
    }

    public void init(Activity activity) {
        boolean debugMode = ChannelUtil.getMetaDataBoolean(activity, "MONITOR_DEBUG");
        int appId = ChannelUtil.getMetaDataInt(activity, "MONITOR_APPID");
        String appChannel = ChannelUtil.getMetaDataString(activity, "MONITOR_CHANNEL");
        String appName = ChannelUtil.getMetaDataString(activity, "MONITOR_APPNAME");
        // Only name and channel are required; appId and debugMode are passed through as read.
        if (TextUtils.isEmpty(appName) || TextUtils.isEmpty(appChannel)) {
            this.enabled = false;
            return;
        }

        this.enabled = true;
        TurboAgent.init(TurboConfig.TurboConfigBuilder.create(activity)
                .setAppId(appId+"")
                .setAppName(appName)
                .setAppChannel(appChannel)
                .setEnableDebug(debugMode)
                .setOAIDProxy(new OaidProxyImpl(this))
                .build());
        // 激活的时候调用
        this.onAppActive();
    }


    /**
     * 注册成功
     */
    public void onRegister() {
        if(!this.enabled) { return; }
        TurboAgent.onRegister();
    }

    public void onPay(double money) {
        if(!this.enabled) { return; }
        TurboAgent.onPay(money);
    }

    //创建角色
    public void onCreateRole(String id) {
        if(!this.enabled) { return; }
        TurboAgent.onGameCreateRole(id);
    }

    // 升级角色
    public void onUpgradeRole(int level) {
        if(!this.enabled) { return; }
        TurboAgent.onGameUpgradeRole(level);
    }

    //　激活
    public void onAppActive() {
        if(!this.enabled) { return; }
        TurboAgent.onAppActive();
    }

    //　在PAUSE时调用
    public void onPagePause(Activity activity) {
        if(!this.enabled) { return; }
        TurboAgent.onPagePause(activity);
    }
}
