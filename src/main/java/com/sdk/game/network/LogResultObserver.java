/*
 * Observer that only logs, under the "DCSDK" tag, and has no callback to notify. An error logs its
 * toString, and any response logs its server message.
 */
package com.sdk.game.network;

import com.sdk.game.bean.JsonResult;
import com.sdk.game.util.LogUtil;

import rx.Observer;

class LogResultObserver implements Observer {
    final RequestManager apiClient;

    LogResultObserver(RequestManager apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable e) {
        LogUtil.logDebug("DCSDK", e.toString());
    }

    @Override
    public void onNext(Object object) {
        handleResult((JsonResult) object);
    }

    public void handleResult(final JsonResult<Object> object) {
        // The code is not checked, so a failed response is logged the same way as a successful
        // one.
        LogUtil.logDebug("DCSDK", object.getMessage());
    }
}
