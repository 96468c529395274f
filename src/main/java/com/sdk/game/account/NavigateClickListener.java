/*
 * Switches the payment screen to NavigateFragment when its text view is tapped, passing an empty
 * argument.
 */
package com.sdk.game.account;

import android.view.View;

class NavigateClickListener implements View.OnClickListener {
    final PayFragment fragment;

    NavigateClickListener(PayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.switchFragment(null, NavigateFragment.TAG, "");
    }
}
