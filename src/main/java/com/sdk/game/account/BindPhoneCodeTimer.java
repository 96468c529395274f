/*
 * 60 s countdown of the bind-phone page's code button: locked and showing the seconds left while
 * it runs, restored to "获取验证码" in the main colour at the end.
 */
package com.sdk.game.account;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.sdk.game.util.ViewUtils;

class BindPhoneCodeTimer extends CountDownTimer {
    final BindPhoneFragment fragment;

    BindPhoneCodeTimer(BindPhoneFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        fragment.codeButton.setText("获取验证码");
        fragment.codeButton.setTextColor(ViewUtils.getDefaultMainColor());
        fragment.codeButton.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        fragment.codeButton.setClickable(false);
        fragment.codeButton.setTextColor(Color.parseColor("#3B414D"));
        fragment.codeButton.setText(millisUntilFinished / 1000 + "秒");
    }
}
