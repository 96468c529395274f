/*
 * Settings page of the user centre: the entries to set the login password
 * (ResetPasswordFragment) and to log out (LogoutFragment).
 */
package com.sdk.game.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sdk.game.LayoutRes;
import com.sdk.game.ResIds;
import com.sdk.game.listener.OnFragmentJumpListener;

/**
 * Each entry opens its page through MeEntryClickListener, keyed by the target fragment's TAG; the
 * back row goes through PageBackClickListener.
 */
public class SettingFragment extends BaseFragment {
    /**
     * Holds the simple class name, the same kind of key the entries below pass for their target
     * pages.
     */
    public static String TAG = SettingFragment.class.getSimpleName();

    /**
     * No-argument constructor, as the Android framework needs to re-create a fragment; it sets no
     * jump listener.
     */
    public SettingFragment() {
    }

    public SettingFragment(OnFragmentJumpListener listener) {
        super(listener);
    }

    /**
     * The Bundle stays empty, and the jump listener is passed through the constructor rather than
     * the arguments.
     */
    public static SettingFragment newInstance(OnFragmentJumpListener listener) {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View rootView) {
        rootView.findViewById(ResIds.settingBack).setOnClickListener(new PageBackClickListener(this));
        rootView.findViewById(ResIds.settingPassword).setOnClickListener(new MeEntryClickListener(this, ResetPasswordFragment.TAG));
        rootView.findViewById(ResIds.settingLogout).setOnClickListener(new MeEntryClickListener(this, LogoutFragment.TAG));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and with attachToRoot false, so no container layout params are
        // applied; the framework attaches the returned root.
        View rootView = inflater.inflate(LayoutRes.fragmentOther, null, false);
        initViews(rootView);
        return rootView;
    }
}
