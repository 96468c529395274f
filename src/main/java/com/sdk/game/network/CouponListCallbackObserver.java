/*
 * Passes a JsonResult<List<GameCouponBean>> response to a ResultCallback. Code 200 calls onSuccess
 * with the full result, and any other code calls onFailure with the server message. onError
 * forwards the exception's message, and onCompleted does nothing.
 */
package com.sdk.game.network;

import com.sdk.game.bean.GameCouponBean;
import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;

import java.util.List;

import rx.Observer;

class CouponListCallbackObserver implements Observer {
    final RequestManager apiClient;
    final ResultCallback callback;

    CouponListCallbackObserver(RequestManager apiClient, ResultCallback callback) {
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
        // The raw Observer delivers Object, so an item that is not a JsonResult fails this cast at
        // once.
        handleResult((JsonResult<List<GameCouponBean>>) object);
    }

    public void handleResult(final JsonResult<List<GameCouponBean>> object) {
        if (object.getCode() == 200) {
            callback.onSuccess(object);
        } else {
            callback.onFailure(object.getMessage());
        }
    }
}
