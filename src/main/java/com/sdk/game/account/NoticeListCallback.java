/*
 * Fills NoticeFragment from the notice query; its data is a JSON string of the notice list. A
 * failure shows the message and an empty list.
 */
package com.sdk.game.account;

import com.google.gson.Gson;
import com.sdk.game.bean.JsonResult;
import com.sdk.game.bean.NoticeInfo;
import com.sdk.game.login.ResultCallback;

import java.util.Arrays;

class NoticeListCallback implements ResultCallback {
    final NoticeFragment owner;

    NoticeListCallback(NoticeFragment owner) {
        this.owner = owner;
    }

    @Override
    public <T> void onSuccess(JsonResult<T> result) {
        NoticeInfo[] notices = new Gson().fromJson((String) result.getData(), NoticeInfo[].class);
        owner.showNotices(notices == null ? null : Arrays.asList(notices));
    }

    @Override
    public void onFailure(String message) {
        owner.showMessage(message);
        owner.showNotices(null);
    }
}
