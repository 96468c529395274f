/*
 * Relays a JsonResult<Object> response to a ResultCallback, but decides the outcome with the
 * result's own isSuccess() instead of checking the code. Transport errors reach onFailure with the
 * exception's message.
 */
package com.sdk.game.network;

import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;

import rx.Observer;

class SuccessResultObserver implements Observer {
    final RequestManager apiClient;
    final ResultCallback callback;

    SuccessResultObserver(RequestManager apiClient, ResultCallback callback) {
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
        // Unlike its sibling observers, this branch does not compare the code with 200, so success
        // follows whatever isSuccess() reports.
        if (object.isSuccess()) {
            callback.onSuccess(object);
        } else {
            callback.onFailure(object.getMessage());
        }
    }
}
