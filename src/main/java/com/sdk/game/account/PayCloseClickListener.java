/*
 * Close button of PayFragment: reports the payment to AppUtils as failed, with an empty message
 * and an amount of 0.
 */
package com.sdk.game.account;

import android.view.View;

import com.sdk.game.util.AppUtils;

class PayCloseClickListener implements View.OnClickListener {
    final PayFragment fragment;

    PayCloseClickListener(PayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppUtils.payRequestFailed(fragment.getActivity(), "", 0.0);
    }
}
