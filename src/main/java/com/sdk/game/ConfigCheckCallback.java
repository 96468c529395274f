/*
 * Clears SDKService.configValid when init fails, or when SDKService.initBean has no application
 * config or an empty app id; a success that has an app id leaves the flag as it was.
 */
package com.sdk.game;

import android.text.TextUtils;

class ConfigCheckCallback implements InitCallback {
    final InitDataCallback parent;

    ConfigCheckCallback(InitDataCallback initDataCallback) {
        this.parent = initDataCallback;
    }

    @Override
    public void onSuccess() {
        if (SDKService.initBean.getWlwxMyApplicationConfig() == null || TextUtils.isEmpty(SDKService.initBean.getWlwxMyApplicationConfig().getAppId())) {
            SDKService.configValid = false;
        }
    }

    @Override
    public void onFailure(String code, String message) {
        SDKService.configValid = false;
    }
}
