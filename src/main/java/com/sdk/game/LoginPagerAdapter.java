/*
 * Pager adapter that serves a caller-supplied list of fragments to the login ViewPager. Page count
 * and page content come straight from that list. Only the reference is stored, so later changes to
 * the list change what the adapter reports.
 */
package com.sdk.game;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class LoginPagerAdapter extends FragmentStatePagerAdapter {
    final LoginDialogActivity activity;
    List<Fragment> fragments;

    public LoginPagerAdapter(LoginDialogActivity activity, FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.activity = activity;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
