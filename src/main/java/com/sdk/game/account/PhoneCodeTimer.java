/*
 * Countdown that locks PhoneLoginFragment's get-code button after a code is sent. Each tick keeps
 * it unclickable with a fixed text color and the seconds left. On finish it restores the main
 * color, the label and clickability.
 */
package com.sdk.game.account;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.sdk.game.util.ViewUtils;

class PhoneCodeTimer extends CountDownTimer {
    final PhoneLoginFragment fragment;

    public PhoneCodeTimer(PhoneLoginFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        fragment.getCodeButton.setTextColor(ViewUtils.getDefaultMainColor());
        fragment.getCodeButton.setText("获取验证码");
        fragment.getCodeButton.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        fragment.getCodeButton.setTextColor(Color.parseColor("#3B414D"));
        fragment.getCodeButton.setClickable(false);
        // Integer division truncates, so 59500 ms remaining shows 59 seconds.
        fragment.getCodeButton.setText((millisUntilFinished / 1000) + "秒");

    }
}
