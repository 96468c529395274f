/*
 * Back icon handler that leaves the identity screen through the fragment's close().
 */
package com.sdk.game.account;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final IdentityVerifyFragment fragment;

    CloseClickListener(IdentityVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.close();
    }
}
