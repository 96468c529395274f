/*
 * Back icon handler of the bind-phone page (ActionType): leaves it through dismiss().
 */
package com.sdk.game.account;

import android.view.View;

class BindPhoneBackClickListener implements View.OnClickListener {
    final ActionType fragment;

    BindPhoneBackClickListener(ActionType fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
