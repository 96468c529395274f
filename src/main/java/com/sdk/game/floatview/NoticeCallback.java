/*
 * Turns the notice query result into the ball's hint. The first notice is stored for click
 * routing, and its floating-ball text is shown, or the guide image if the text is empty.
 */
package com.sdk.game.floatview;

import android.text.TextUtils;

import com.sdk.game.bean.JsonResult;
import com.sdk.game.bean.NoticeInfo;
import com.sdk.game.login.ResultCallback;

import java.util.List;

class NoticeCallback implements ResultCallback {
    final FloatWindow floatWindow;


    NoticeCallback(FloatWindow floatWindow) {
        this.floatWindow = floatWindow;
    }

    @Override
    public <T> void onSuccess(JsonResult<T> result) {
        // Expects the data to be a JSON string; an empty list leaves the earlier notice and hints
        // unchanged.
        String json = (String) result.getData();
        List<NoticeInfo> infoList = floatWindow.gson.fromJson(json, new NoticeListTypeToken(this).getType());
        if (infoList != null && infoList.size() != 0) {
            floatWindow.notice = infoList.get(0);
            String content = floatWindow.notice.getFloatingBallText();

            if (TextUtils.isEmpty(content)) {
                floatWindow.setTipVisible(true);
            } else {
                floatWindow.setTipText(true, content);
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        // On failure only the tip text is hidden.
        floatWindow.setTipText(false, "");
    }

}
