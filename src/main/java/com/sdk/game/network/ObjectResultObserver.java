/*
 * Turns each GameApi response into a ResultCallback outcome. onNext casts the emitted item to
 * JsonResult and hands it to handleResult, which reports success only for code 200. onError
 * forwards the exception message, and onCompleted does nothing.
 */
package com.sdk.game.network;

import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;

import rx.Observer;

class ObjectResultObserver implements Observer {
    final RequestManager apiClient;
    final ResultCallback callback;

    ObjectResultObserver(RequestManager apiClient, ResultCallback callback) {
        this.apiClient = apiClient;
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable e) {
        // Throwable.getMessage() may be null, so onFailure can receive null here.
        callback.onFailure(e.getMessage());
    }

    @Override
    public void onNext(Object object) {
        handleResult((JsonResult) object);
    }

    /**
     * onSuccess gets the whole JsonResult, so the callback reads data and message itself; any
     * other code, such as 500, passes only the server message to onFailure.
     */
    public void handleResult(final JsonResult<Object> object) {
        if (object.getCode() == 200) {
            callback.onSuccess(object);
        } else {
            callback.onFailure(object.getMessage());
        }
    }
}
