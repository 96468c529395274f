/*
 * Relays a status response to a ResultCallback. Code 200 calls onSuccess with the whole JsonResult
 * and any other code calls onFailure with the server message. A transport error is first logged
 * under the "SDK" tag and then forwarded.
 */
package com.sdk.game.network;

import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;
import com.sdk.game.util.LogUtil;

import rx.Observer;

class MessageStatusObserver implements Observer {
    final RequestManager apiClient;
    final ResultCallback callback;

    MessageStatusObserver(RequestManager apiClient, ResultCallback callback) {
        this.apiClient = apiClient;
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable e) {
        // Only the error path is logged; a non-200 response reaches onFailure without a log entry.
        LogUtil.logDebug("SDK", "获取最新消息状态失败：" + e.getMessage());
        callback.onFailure(e.getMessage());
    }

    @Override
    public void onNext(Object object) {
        handleResult((JsonResult<Object>) object);
    }

    public void handleResult(final JsonResult<Object> object) {
        if (object.getCode() == 200) {
            callback.onSuccess(object);
        } else {
            // The server message is passed as given and may be null or empty.
            callback.onFailure(object.getMessage());
        }
    }
}
