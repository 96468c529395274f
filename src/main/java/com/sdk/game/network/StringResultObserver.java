/*
 * Relays a JsonResult<String> response, the type createOrder returns, to a ResultCallback. Code
 * 200 calls onSuccess with the whole result and any other code calls onFailure with the server
 * message. Transport errors go to onFailure with the exception's message.
 */
package com.sdk.game.network;

import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;

import rx.Observer;

class StringResultObserver implements Observer {
    final RequestManager apiClient;
    final ResultCallback callback;

    StringResultObserver(RequestManager apiClient, ResultCallback callback) {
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
        handleResult((JsonResult<String>) object);
    }

    public void handleResult(final JsonResult<String> object) {
        // Only the exact code 200 counts as success; every other code, including other 2xx values,
        // goes to onFailure.
        if (object.getCode() == 200) {
            callback.onSuccess(object);
        } else {
            callback.onFailure(object.getMessage());
        }
    }
}
