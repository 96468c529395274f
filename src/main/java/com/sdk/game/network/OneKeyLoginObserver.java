/*
 * Completes a login from a JsonResult<UserInfoBean> response. On code 200 it makes the returned
 * user current in SDKService and sets initialized before calling onSuccess. Any other code, or a
 * transport error, goes to onFailure with a message.
 */
package com.sdk.game.network;

import com.sdk.game.SDKService;
import com.sdk.game.bean.JsonResult;
import com.sdk.game.bean.UserInfoBean;
import com.sdk.game.login.ResultCallback;

import rx.Observer;

class OneKeyLoginObserver implements Observer {
    final RequestManager apiClient;
    final ResultCallback callback;

    OneKeyLoginObserver(RequestManager apiClient, ResultCallback callback) {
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
            // The data is stored without any signature check or saving, unlike in
            // UserInfoVerifyObserver.
            SDKService.userInfo = object.getData();
            // State is updated before the callback, so code run from onSuccess already sees the
            // user as logged in.
            SDKService.initialized = true;
            callback.onSuccess(object);
        } else {
            callback.onFailure(object.getMessage());
        }
    }
}
