/*
 * Gives Gson the List<NoticeInfo> type, so NoticeCallback can parse the notice array.
 */
package com.sdk.game.floatview;

import com.google.gson.reflect.TypeToken;
import com.sdk.game.bean.NoticeInfo;

import java.util.List;

class NoticeListTypeToken extends TypeToken<List<NoticeInfo>> {
    final NoticeCallback noticeCallback;

    NoticeListTypeToken(NoticeCallback noticeCallback) {
        this.noticeCallback = noticeCallback;
    }

}
