/*
 * Result of user/bindPhone: on success the phone is kept on SDKService.userInfo and on the stored
 * LitePal user, and the bind-phone page closes; a refusal shows the server's message.
 */
package com.sdk.game.account;

import android.content.ContentValues;

import com.sdk.game.SDKService;
import com.sdk.game.bean.JsonResult;
import com.sdk.game.bean.UserInfoBean;
import com.sdk.game.login.ResultCallback;

import org.litepal.LitePal;

class BindPhoneResultCallback implements ResultCallback {
    final BindPhoneFragment fragment;
    final String phone;

    BindPhoneResultCallback(BindPhoneFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public <T> void onSuccess(JsonResult<T> result) {
        fragment.showMessage("绑定成功");
        SDKService.userInfo.setUserPhone(phone);
        ContentValues values = new ContentValues();
        values.put("userPhone", phone);
        LitePal.updateAll(UserInfoBean.class, values, "userId = ?", SDKService.userInfo.getUserId() + "");
        fragment.dismiss();
    }

    @Override
    public void onFailure(String msg) {
        fragment.showMessage(msg);
    }
}
