/*
 * RechargeFragment's back row: one step back (to the pay screen).
 */
package com.sdk.game.account;

import android.view.View;

class RechargeBackClickListener implements View.OnClickListener {
    final RechargeFragment fragment;

    RechargeBackClickListener(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
