/*
 * Submit button of the identity step: hands name and id card to PhoneLoginPresenter.submit.
 */
package com.sdk.game.phone;

import android.view.View;

class IdCardSubmitListener implements View.OnClickListener {
    final PhoneLoginPresenter presenter;

    IdCardSubmitListener(PhoneLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.submit();
    }
}
