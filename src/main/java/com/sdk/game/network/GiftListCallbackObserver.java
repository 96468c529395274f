/*
 * Passes a JsonResult<List<GameGiftPackageBean>> response to a ResultCallback. Code 200 calls
 * onSuccess with the full result, and any other code calls onFailure with the server message.
 * onError forwards the exception's message, and completion is ignored.
 */
package com.sdk.game.network;

import com.sdk.game.bean.GameGiftPackageBean;
import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;

import java.util.List;

import rx.Observer;

class GiftListCallbackObserver implements Observer {
    final RequestManager apiClient;
    final ResultCallback callback;

    GiftListCallbackObserver(RequestManager apiClient, ResultCallback callback) {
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
        // This unchecked cast only fails later, when the callback reads an element that is not a
        // GameGiftPackageBean.
        handleResult((JsonResult<List<GameGiftPackageBean>>) object);
    }

    public void handleResult(final JsonResult<List<GameGiftPackageBean>> object) {
        if (object.getCode() == 200) {
            callback.onSuccess(object);
        } else {
            callback.onFailure(object.getMessage());
        }
    }
}
