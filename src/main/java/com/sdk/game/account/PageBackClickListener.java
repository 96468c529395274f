/*
 * The back button of a user centre page: steps back to the previous page.
 */
package com.sdk.game.account;

import android.view.View;

class PageBackClickListener implements View.OnClickListener {
    final BaseFragment owner;

    PageBackClickListener(BaseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.back();
    }
}
