/*
 * Result of an SDK server request, called by the network observers: onSuccess with the server's
 * JsonResult when it answers code 200, onFailure with the server or transport message otherwise.
 */
package com.sdk.game.login;

import com.sdk.game.bean.JsonResult;

public interface ResultCallback {

    <T> void onSuccess(JsonResult<T> result);

    void onFailure(String message);
}
