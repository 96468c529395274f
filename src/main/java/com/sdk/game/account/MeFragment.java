/*
 * "我的", the first page of the user centre: the user's name and coins, and one entry per screen
 * it leads to (account info, sub-accounts, coupons, current game, records, notices, customer
 * service, settings). Each entry jumps by that screen's TAG. The user data is shown again each
 * time the page comes back into view.
 */
package com.sdk.game.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sdk.game.LayoutRes;
import com.sdk.game.ResIds;
import com.sdk.game.SDKService;
import com.sdk.game.listener.MeFragmentActionListener;
import com.sdk.game.listener.OnFragmentJumpListener;
import com.sdk.game.util.AmountFormatter;

public class MeFragment extends BaseFragment {
    public static String TAG = MeFragment.class.getSimpleName();
    /**
     * SDKActivity jumps by ACTION and FragmentFactory matches TAG: one value.
     */
    public static String ACTION = TAG;
    TextView nameView;
    TextView coinView;

    public MeFragment() {
    }

    public MeFragment(OnFragmentJumpListener listener) {
        super(listener);
    }

    public static MeFragment newInstance(MeFragmentActionListener actionListener, OnFragmentJumpListener listener) {
        Bundle args = new Bundle();
        MeFragment fragment = new MeFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View rootView) {
        nameView = rootView.findViewById(ResIds.meUserName);
        coinView = rootView.findViewById(ResIds.meUserCoin);
        showUser();

        rootView.findViewById(ResIds.meAccountInfo).setOnClickListener(new MeEntryClickListener(this, UserFragment.TAG));
        rootView.findViewById(ResIds.meSubAccount).setOnClickListener(new MeEntryClickListener(this, AccountListFragment.TAG));
        rootView.findViewById(ResIds.meCoupon).setOnClickListener(new MeEntryClickListener(this, CouponFragment.TAG));
        rootView.findViewById(ResIds.meCurrentGame).setOnClickListener(new MeEntryClickListener(this, TabContainerFragment.TAG));
        rootView.findViewById(ResIds.meRecord).setOnClickListener(new MeEntryClickListener(this, ListFragment.TAG));
        rootView.findViewById(ResIds.meNotice).setOnClickListener(new MeEntryClickListener(this, NoticeFragment.TAG));
        rootView.findViewById(ResIds.meService).setOnClickListener(new MeEntryClickListener(this, CustomerServiceFragment.TAG));
        rootView.findViewById(ResIds.meSetting).setOnClickListener(new MeEntryClickListener(this, SettingFragment.TAG));
    }

    final void showUser() {
        if (SDKService.userInfo != null) {
            nameView.setText(SDKService.userInfo.getUserName());
            coinView.setText("平台币：" + AmountFormatter.format(SDKService.userInfo.getUserCoin() / 100.0)
                    + "    游戏币：" + AmountFormatter.format(SDKService.userInfo.getUserGameCoin() / 100.0));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && nameView != null) {
            showUser();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.fragmentMe, null, false);
        initViews(rootView);
        return rootView;
    }
}
