/*
 * Relays a gift-list response, the JsonResult<List<GameGiftPackageBean>> that getProductGifts and
 * getUserGifts return, to a ResultCallback. Code 200 calls onSuccess with the whole result, any
 * other code calls onFailure with the server message, and transport errors pass on the exception's
 * message.
 */
package com.sdk.game.network;

import com.sdk.game.bean.GameGiftPackageBean;
import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;

import java.util.List;

import rx.Observer;

class GiftListObserver implements Observer {
    final RequestManager apiClient;
    final ResultCallback callback;

    GiftListObserver(RequestManager apiClient, ResultCallback callback) {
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
        handleResult((JsonResult<List<GameGiftPackageBean>>) object);
    }

    public void handleResult(final JsonResult<List<GameGiftPackageBean>> object) {
        if (object.getCode() == 200) {
            // The list is not unpacked here; the callback takes it from the JsonResult, which may
            // hold an empty list.
            callback.onSuccess(object);
        } else {
            callback.onFailure(object.getMessage());
        }
    }
}
