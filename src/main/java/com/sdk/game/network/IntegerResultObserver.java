/*
 * Relays a JsonResult<Integer> response, the type getDiscount returns, to a ResultCallback. Code
 * 200 calls onSuccess with the whole result and any other code calls onFailure with the server
 * message. Transport errors forward the exception's message.
 */
package com.sdk.game.network;

import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;

import rx.Observer;

class IntegerResultObserver implements Observer {
    final RequestManager apiClient;
    final ResultCallback callback;

    IntegerResultObserver(RequestManager apiClient, ResultCallback callback) {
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
        handleResult((JsonResult<Integer>) object);
    }

    public void handleResult(final JsonResult<Integer> object) {
        if (object.getCode() == 200) {
            // The Integer stays inside the JsonResult; the callback must unbox it and handle a
            // null value.
            callback.onSuccess(object);
        } else {
            callback.onFailure(object.getMessage());
        }
    }
}
