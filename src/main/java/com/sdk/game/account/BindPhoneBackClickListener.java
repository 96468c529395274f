/*
 * Back icon handler of the bind-phone page (BindPhoneFragment): leaves it through dismiss().
 */
package com.sdk.game.account;

import android.view.View;

class BindPhoneBackClickListener implements View.OnClickListener {
    final BindPhoneFragment fragment;

    BindPhoneBackClickListener(BindPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
