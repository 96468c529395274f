/*
 * The page the pay screen's "充值" link (pay_navigate) opens: the same platform-coin page as
 * RechargeFragment, with its back row.
 */
package com.sdk.game.account;

import android.os.Bundle;

import com.sdk.game.listener.OnFragmentJumpListener;

public class NavigateFragment extends RechargeFragment {
    public static String TAG = NavigateFragment.class.getSimpleName();

    public NavigateFragment() {
    }

    public NavigateFragment(OnFragmentJumpListener listener) {
        super(listener);
    }

    public static NavigateFragment newInstance(OnFragmentJumpListener listener) {
        Bundle args = new Bundle();
        args.putString("data", "isBack");
        NavigateFragment fragment = new NavigateFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }
}
