/*
 * Code button handler on the identity screen. Without a logged-in user it asks the user to log in
 * again. Without a bound phone it prompts and posts a BindPhoneEvent naming the bind-phone page
 * (BindPhoneFragment.TAG).
 * Otherwise it requests a code for the stored phone.
 */
package com.sdk.game.account;

import android.text.TextUtils;
import android.view.View;

import com.sdk.game.SDKService;
import com.sdk.game.model.BindPhoneEvent;

import org.greenrobot.eventbus.EventBus;

class IdentityCodeClickListener implements View.OnClickListener {
    final IdentityVerifyFragment fragment;

    IdentityCodeClickListener(IdentityVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (SDKService.userInfo == null) {
            fragment.showToast("请重新登录后尝试操作！");
        } else {
            String phone = SDKService.userInfo.getUserPhone();
            if (TextUtils.isEmpty(phone)) {
                fragment.showToast("请先绑定手机号码");
                EventBus.getDefault().post(new BindPhoneEvent(1, BindPhoneFragment.TAG, "绑定手机"));
            } else {
                fragment.sendVerifyCode(phone);
            }
        }
    }
}
