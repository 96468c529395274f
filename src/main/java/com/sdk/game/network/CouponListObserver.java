/*
 * Relays a coupon-list response, the JsonResult<List<GameCouponBean>> returned by
 * getProductCoupons and getUserCoupons, to a ResultCallback. Code 200 calls onSuccess with the
 * whole result, any other code calls onFailure with the server message, and transport errors
 * forward the exception's message.
 */
package com.sdk.game.network;

import com.sdk.game.bean.GameCouponBean;
import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;

import java.util.List;

import rx.Observer;

class CouponListObserver implements Observer {
    final RequestManager apiClient;
    final ResultCallback callback;

    CouponListObserver(RequestManager apiClient, ResultCallback callback) {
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
        handleResult((JsonResult<List<GameCouponBean>>) object);
    }

    public void handleResult(final JsonResult<List<GameCouponBean>> object) {
        if (object.getCode() == 200) {
            // The callback receives the JsonResult itself and must extract the coupon list, which
            // may be empty.
            callback.onSuccess(object);
        } else {
            callback.onFailure(object.getMessage());
        }
    }
}
