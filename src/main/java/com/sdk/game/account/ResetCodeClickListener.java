/*
 * The send-code button of ResetPasswordFragment asks the fragment to request a code for the
 * logged-in user's bound phone.
 */
package com.sdk.game.account;

import android.text.TextUtils;
import android.view.View;

import com.sdk.game.SDKService;
import com.sdk.game.model.BindPhoneEvent;

import org.greenrobot.eventbus.EventBus;

class ResetCodeClickListener implements View.OnClickListener {
  final ResetPasswordFragment fragment;

  ResetCodeClickListener(ResetPasswordFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(View view) {
    // With no logged-in user, only a re-login prompt is shown.
    if (SDKService.userInfo == null) {
      this.fragment.showMessage("请重新登录后尝试操作！");
    }else {
      String phone = SDKService.userInfo.getUserPhone();
      // A null or empty phone means none is bound, so besides the prompt a BindPhoneEvent carrying
      // BindPhoneFragment.BIND_PHONE is posted on the default EventBus.
      if (TextUtils.isEmpty(phone)) {
        this.fragment.showMessage("请先绑定手机号码");
        EventBus.getDefault().post(new BindPhoneEvent(1, BindPhoneFragment.BIND_PHONE, "绑定手机"));
      }else {
        this.fragment.requestCode(phone);
      }
    }
  }
}
