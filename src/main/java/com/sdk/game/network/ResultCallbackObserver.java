/*
 * Relays a JsonResult<Object> response to a ResultCallback. Code 200 calls onSuccess with the
 * whole result and any other code calls onFailure with the server message. A transport error
 * reaches onFailure through onError.
 */
package com.sdk.game.network;

import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;

import rx.Observer;

class ResultCallbackObserver implements Observer {
    final RequestManager apiClient;
    final ResultCallback callback;

    ResultCallbackObserver(RequestManager apiClient, ResultCallback callback) {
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
        handleResult((JsonResult<Object>) object);
    }

    public void handleResult(final JsonResult<Object> object) {
        // Success needs exactly code 200; a result with another code but useful data is still
        // reported as a failure.
        if (object.getCode() == 200) {
            callback.onSuccess(object);
        } else {
            callback.onFailure(object.getMessage());
        }
    }
}
