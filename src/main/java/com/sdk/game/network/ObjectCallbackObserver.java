/*
 * Relays a JsonResult<Object> response to a ResultCallback. Code 200 calls onSuccess with the full
 * result; any other code calls onFailure with the server message. A transport error reaches
 * onFailure through onError with the exception's message.
 */
package com.sdk.game.network;

import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;

import rx.Observer;

class ObjectCallbackObserver implements Observer {
    final RequestManager apiClient;
    final ResultCallback callback;

    ObjectCallbackObserver(RequestManager apiClient, ResultCallback callback) {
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
        // The raw Observer delivers Object, so any item that is not a JsonResult fails this cast
        // with ClassCastException.
        handleResult((JsonResult) object);
    }

    public void handleResult(final JsonResult<Object> object) {
        if (object.getCode() == 200) {
            callback.onSuccess(object);
        } else {
            callback.onFailure(object.getMessage());
        }
    }
}
