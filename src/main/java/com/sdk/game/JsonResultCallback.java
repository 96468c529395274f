/*
 * ResultCallback for SDKActivity whose onResult and onFailure both return at once, so giving it to
 * a request discards success and failure alike.
 */
package com.sdk.game;

import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;

class JsonResultCallback implements ResultCallback {

    final SDKActivity activity;

    JsonResultCallback(SDKActivity sDKActivity) {
        this.activity = sDKActivity;
    }

    @Override
    public <T> void onSuccess(JsonResult<T> jsonResult) {

    }

    @Override
    public void onFailure(String error) {
    }
}
