/*
 * Drives the send-code control of the password reset screen through a cooldown. Each tick disables
 * it and shows the seconds left, and finishing restores its label, brand color and clickability.
 */
package com.sdk.game.account;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.sdk.game.util.ViewUtils;

class CodeCountDownTimer extends CountDownTimer {
  final ResetPasswordFragment fragment;

  public CodeCountDownTimer(ResetPasswordFragment fragment, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.fragment = fragment;
  }

  public void onFinish() {
    this.fragment.sendCodeView.setText("获取验证码");
    this.fragment.sendCodeView.setTextColor(ViewUtils.getDefaultMainColor());
    this.fragment.sendCodeView.setClickable(true);
  }

  public void onTick(long millisUntilFinished) {
    this.fragment.sendCodeView.setClickable(false);
    this.fragment.sendCodeView.setTextColor(Color.parseColor("#3B414D"));
    // Integer division truncates, so 59,999 ms remaining shows as 59 seconds.
    this.fragment.sendCodeView.setText(millisUntilFinished / 1000L + "秒");
  }
}
