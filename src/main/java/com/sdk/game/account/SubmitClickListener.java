/*
 * Starts payment when the pay button is pressed; all pricing and routing happen in
 * PayFragment.startPay.
 */
package com.sdk.game.account;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final PayFragment fragment;

    SubmitClickListener(PayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startPay();
    }
}
