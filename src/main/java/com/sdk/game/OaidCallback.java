/*
 * Receives the OAID lookup result and finishes SDK startup on either outcome. On success the OAID
 * becomes manager.deviceId, and a generated id replaces it when it is empty; on error a generated
 * id is used directly. Both paths then call SDKService.init with the activity and that id,
 * followed by manager.initData.
 */
package com.sdk.game;

import android.app.Activity;
import android.text.TextUtils;

import com.bun.miitmdid.interfaces.IdSupplier;
import com.sdk.game.listener.InitSDKListener;
import com.sdk.game.util.DeviceInfo;
import com.sdk.game.util.IdCallback;
import com.sdk.game.util.LogUtil;

class OaidCallback implements IdCallback {
    final SDKManager manager;
    final Activity activity;
    final InitSDKListener listener;

    OaidCallback(SDKManager sDKManager, Activity activity, InitSDKListener initSDKListener) {
        this.manager = sDKManager;
        this.activity = activity;
        this.listener = initSDKListener;
    }

    @Override
    public void onSupplierReady(IdSupplier idSupplier) {
        this.manager.deviceId = idSupplier.getOAID();
        LogUtil.logError("SDK", "获取补充设备标识成功，deviceId为：" + this.manager.deviceId);
        // An empty OAID still arrives through the success path, so it is swapped for a generated
        // id before being passed on.
        if (TextUtils.isEmpty(this.manager.deviceId)) {
            this.manager.deviceId = DeviceInfo.generateDeviceId();
        }
        SDKService.init(this.activity, this.manager.deviceId);
        this.manager.initData(this.activity, this.listener);
    }

    @Override
    public void onError(String error) {
        LogUtil.logError("SDK", "获取补充设备标识失败，失败原因为：" + error);
        this.manager.deviceId = DeviceInfo.generateDeviceId();
        SDKService.init(this.activity, this.manager.deviceId);
        this.manager.initData(this.activity, this.listener);
    }
}
