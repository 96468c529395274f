/*
 * Stand-in for the Kuaishou ad-monitor SDK's TurboConfig (com.kwai.monitor.log, vendor AAR): the
 * settings TurboAgent.init takes, built by TurboConfigBuilder.
 */
package com.kwai.monitor.log;

import android.content.Context;

public class TurboConfig {
    final Context context;
    final String appId, appName, appChannel;
    final boolean enableDebug;
    final OAIDProxy oaidProxy;

    TurboConfig(TurboConfigBuilder builder) {
        context = builder.context;
        appId = builder.appId;
        appName = builder.appName;
        appChannel = builder.appChannel;
        enableDebug = builder.enableDebug;
        oaidProxy = builder.oaidProxy;
    }

    public static class TurboConfigBuilder {
        final Context context;
        String appId, appName, appChannel;
        boolean enableDebug;
        OAIDProxy oaidProxy;

        private TurboConfigBuilder(Context context) {
            this.context = context;
        }

        public static TurboConfigBuilder create(Context context) {
            return new TurboConfigBuilder(context);
        }

        public TurboConfigBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public TurboConfigBuilder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public TurboConfigBuilder setAppChannel(String appChannel) {
            this.appChannel = appChannel;
            return this;
        }

        public TurboConfigBuilder setEnableDebug(boolean enableDebug) {
            this.enableDebug = enableDebug;
            return this;
        }

        public TurboConfigBuilder setOAIDProxy(OAIDProxy oaidProxy) {
            this.oaidProxy = oaidProxy;
            return this;
        }

        public TurboConfig build() {
            return new TurboConfig(this);
        }
    }
}
