/*
 * Click handler for a login tab header. It clears the selection on every tab, selects its own,
 * then moves the pager to the page whose position matches this tab's id in loginTypes.
 */
package com.sdk.game;

import android.view.View;

import com.sdk.game.view.TitleAndUnderlineView;

class TabClickListener implements View.OnClickListener {

    final LoginDialogActivity activity;
    final TitleAndUnderlineView tab;

    TabClickListener(LoginDialogActivity activity, TitleAndUnderlineView tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public void onClick(View view) {
        for (TitleAndUnderlineView v : activity.tabViews) {
            v.setSelect(false);
        }
        tab.setSelect(true);
        // Page order follows loginTypes, so the tab's id is looked up there rather than relying on
        // the tab's position among tabViews.
        activity.viewPager.setCurrentItem(this.activity.loginTypes.indexOf(this.tab.getTid()));
    }
}
