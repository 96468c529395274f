/*
 * Countdown that locks the identity screen's code button. Each tick keeps it unclickable and shows
 * the whole seconds left. On finish it restores a fixed color, the label and clickability, unlike
 * the phone timer, which restores the main color.
 */
package com.sdk.game.account;

import android.graphics.Color;
import android.os.CountDownTimer;

class IdentityCodeTimer extends CountDownTimer {
    final IdentityVerifyFragment fragment;

    public IdentityCodeTimer(IdentityVerifyFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        fragment.codeButton.setText("获取验证码");
        fragment.codeButton.setTextColor(Color.parseColor("#c73e3b"));
        fragment.codeButton.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        fragment.codeButton.setClickable(false);
        fragment.codeButton.setTextColor(Color.parseColor("#3B414D"));
        // Truncating division, so 1999 ms remaining shows 1 second.
        fragment.codeButton.setText((millisUntilFinished / 1000) + "秒");
    }
}
