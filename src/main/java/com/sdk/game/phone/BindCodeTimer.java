/*
 * Countdown of the pay code dialog's get-code button: locked and showing the seconds left while it
 * runs, clickable again with its label when it ends.
 */
package com.sdk.game.phone;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.sdk.game.util.ViewUtils;

class BindCodeTimer extends CountDownTimer {
    final PhoneBindPresenter presenter;

    BindCodeTimer(PhoneBindPresenter presenter, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.presenter = presenter;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        presenter.getCodeButton.setTextColor(Color.parseColor("#3B414D"));
        presenter.getCodeButton.setClickable(false);
        presenter.getCodeButton.setText((millisUntilFinished / 1000) + "秒");
    }

    @Override
    public void onFinish() {
        presenter.getCodeButton.setTextColor(ViewUtils.getDefaultMainColor());
        presenter.getCodeButton.setText("获取验证码");
        presenter.getCodeButton.setClickable(true);
    }
}
