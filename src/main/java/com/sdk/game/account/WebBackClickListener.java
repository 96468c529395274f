/*
 * WebFragment's back row: one step back in the panel.
 */
package com.sdk.game.account;

import android.view.View;

class WebBackClickListener implements View.OnClickListener {
    final WebFragment fragment;

    WebBackClickListener(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
