/*
 * Handles the product init response. On code 200 it stores the InitBean in SDKService, sets
 * initialized and may take the brand's main colour as the theme. It then fires clickListener and
 * initListener, in that order. Any other code reports the server message through onInitFile, as
 * a transport error reports its own.
 */
package com.sdk.game.network;

import android.text.TextUtils;
import android.view.View;

import com.sdk.game.SDKService;
import com.sdk.game.bean.InitBean;
import com.sdk.game.bean.JsonResult;
import com.sdk.game.listener.InitSDKListener;
import com.sdk.game.util.LogUtil;

import rx.Observer;

class InitObserver implements Observer {
    final RequestManager apiClient;
    final View.OnClickListener clickListener;
    final InitSDKListener initListener;

    InitObserver(RequestManager apiClient, View.OnClickListener clickListener, InitSDKListener initListener) {
        this.apiClient = apiClient;
        this.clickListener = clickListener;
        this.initListener = initListener;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable e) {
        // A transport error ends the init as a failure, reported through onInitFile.
        LogUtil.logDebug("sdk", "======onError======：" + e.getMessage());
        initListener.onInitFile(e.getMessage());
    }

    @Override
    public void onNext(Object object) {
        handleResult((JsonResult<InitBean>) object);
    }

    public void handleResult(final JsonResult<InitBean> object) {
        if (object.getCode() == 200) {
            InitBean initBean = object.getData();
            SDKService.initBean = initBean;
            SDKService.initialized = true;
            // themeColor keeps its earlier value unless the brand bean exists and its main colour
            // is non-empty.
            if (initBean.getCompanyBrandBean() != null && !TextUtils.isEmpty(initBean.getCompanyBrandBean().getSdkMainColor()))
                SDKService.themeColor = initBean.getCompanyBrandBean().getSdkMainColor();

            LogUtil.logDebug("sdk", "======onNext======：");
            // onClick receives a null View, so the listener must not depend on its argument; it
            // runs before onInitSuccess.
            clickListener.onClick(null);
            initListener.onInitSuccess();
        } else {
            LogUtil.logDebug("sdk", "======onNext======：" + object.getMessage());
            initListener.onInitFile(object.getMessage());
        }
    }
}
