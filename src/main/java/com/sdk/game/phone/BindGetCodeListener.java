/*
 * Get-code button of the pay code dialog: PhoneBindPresenter.sendVerifyCode.
 */
package com.sdk.game.phone;

import android.view.View;

class BindGetCodeListener implements View.OnClickListener {
    final PhoneBindPresenter presenter;

    BindGetCodeListener(PhoneBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.sendVerifyCode();
    }
}
