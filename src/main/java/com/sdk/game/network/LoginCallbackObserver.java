/*
 * Finishes a login from a JsonResult<UserInfoBean> response. Code 200 stores the returned user in
 * SDKService.userInfo and sets initialized, then notifies the callback. Other codes and transport
 * errors call onFailure with the server or exception message.
 */
package com.sdk.game.network;

import com.sdk.game.SDKService;
import com.sdk.game.bean.JsonResult;
import com.sdk.game.bean.UserInfoBean;
import com.sdk.game.login.ResultCallback;

import rx.Observer;

class LoginCallbackObserver implements Observer {
    final RequestManager apiClient;
    final ResultCallback callback;

    LoginCallbackObserver(RequestManager apiClient, ResultCallback callback) {
        this.apiClient = apiClient;
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable e) {
        callback.onFailure(e.getMessage());
    }

    @Override
    public void onNext(Object object) {
        handleResult((JsonResult<UserInfoBean>) object);
    }

    public void handleResult(final JsonResult<UserInfoBean> object) {
        if (object.getCode() == 200) {
            // A 200 result with null data still sets initialized to true, leaving userInfo null.
            SDKService.userInfo = object.getData();
            SDKService.initialized = true;
            // Calling the callback last lets onSuccess read SDKService.userInfo directly.
            callback.onSuccess(object);
        } else {
            callback.onFailure(object.getMessage());
        }
    }
}
