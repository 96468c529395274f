/*
 * Keeps the tab headers of LoginDialogActivity in step with its ViewPager. When a page is
 * selected, only the tab at the same index is marked selected and the soft keyboard is hidden.
 * Scroll callbacks are ignored.
 */
package com.sdk.game;

import android.support.v4.view.ViewPager;

import com.sdk.game.util.AppUtils;

class LoginPageChangeListener implements ViewPager.OnPageChangeListener {

    final LoginDialogActivity activity;

    LoginPageChangeListener(LoginDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Relies on tabViews being in the same order as the pager's pages, so index i in both
        // refers to the same login type.
        for (int i = 0; i < this.activity.tabViews.size(); i++) {
            this.activity.tabViews.get(i)
                    .setSelect(i == position);
        }
        AppUtils.hideKeyboard(activity);
    }
}
