/*
 * Account info page of the user centre: the account name, the bound phone and whether the id card
 * is verified, with the entries to bind a phone (BindPhoneFragment) and to verify the identity
 * (IdentityVerifyFragment). The data is shown again each time the page comes back into view.
 */
package com.sdk.game.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sdk.game.LayoutRes;
import com.sdk.game.ResIds;
import com.sdk.game.SDKService;
import com.sdk.game.listener.OnFragmentJumpListener;

/**
 * The labels are bound in onCreateView, and showUser reads SDKService.userInfo on each call. The
 * page therefore reflects the login state current when it is created or unhidden.
 */
public class UserFragment extends BaseFragment {
    public static String TAG = UserFragment.class.getSimpleName();
    /**
     * The three labels stay null until onCreateView runs; onHiddenChanged tests nameView for that.
     */
    TextView nameView;
    TextView phoneView;
    TextView idCardView;

    public UserFragment() {
    }

    public UserFragment(OnFragmentJumpListener listener) {
        super(listener);
    }

    public static UserFragment newInstance(OnFragmentJumpListener listener) {
        Bundle args = new Bundle();
        UserFragment fragment = new UserFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View rootView) {
        nameView = rootView.findViewById(ResIds.userName);
        phoneView = rootView.findViewById(ResIds.userPhone);
        idCardView = rootView.findViewById(ResIds.userIdCard);
        // Filled right after the lookups, because showUser writes into all three labels.
        showUser();

        rootView.findViewById(ResIds.userBack).setOnClickListener(new PageBackClickListener(this));
        // The bind-phone entry passes a title along with the TAG; the identity entry passes only
        // the TAG.
        rootView.findViewById(ResIds.userBindPhone).setOnClickListener(new MeEntryClickListener(this, BindPhoneFragment.TAG, "绑定手机"));
        rootView.findViewById(ResIds.userIdentity).setOnClickListener(new MeEntryClickListener(this, IdentityVerifyFragment.TAG));
    }

    final void showUser() {
        // With no logged-in user, the labels keep the text from the layout.
        if (SDKService.userInfo != null) {
            nameView.setText("账号：" + SDKService.userInfo.getUserName());
            // A null or empty phone reads 未绑定; otherwise the number itself is shown.
            phoneView.setText("手机：" + (TextUtils.isEmpty(SDKService.userInfo.getUserPhone()) ? "未绑定" : SDKService.userInfo.getUserPhone()));
            // Only the presence of an id card is shown: any non-empty value reads 已认证, so the
            // number is never displayed.
            idCardView.setText("实名认证：" + (TextUtils.isEmpty(SDKService.userInfo.getIdCard()) ? "未认证" : "已认证"));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment is shown again, so changes to userInfo made while it was hidden
        // appear. The null check skips calls that arrive before the views exist.
        if (!hidden && nameView != null) {
            showUser();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated the same way as the other panel pages: no parent, and the root is returned for
        // the framework to attach.
        View rootView = inflater.inflate(LayoutRes.fragmentUser, null, false);
        initViews(rootView);
        return rootView;
    }
}
