/*
 * An entry of the user centre pages (MeFragment, UserFragment, SettingFragment): opens the screen
 * whose TAG it holds, handing it the given argument.
 */
package com.sdk.game.account;

import android.view.View;

class MeEntryClickListener implements View.OnClickListener {
    final BaseFragment owner;
    final String action;
    final String actionUrl;

    MeEntryClickListener(BaseFragment owner, String action) {
        this(owner, action, "");
    }

    MeEntryClickListener(BaseFragment owner, String action, String actionUrl) {
        this.owner = owner;
        this.action = action;
        this.actionUrl = actionUrl;
    }

    @Override
    public void onClick(View v) {
        owner.switchFragment(null, action, actionUrl);
    }
}
