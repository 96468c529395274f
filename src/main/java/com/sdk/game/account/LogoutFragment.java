/*
 * Logout page of the user centre: confirming logs the user out (SDKManager.logout), which removes
 * the float ball, closes the panel and tells the game.
 */
package com.sdk.game.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sdk.game.LayoutRes;
import com.sdk.game.ResIds;
import com.sdk.game.listener.OnFragmentJumpListener;

public class LogoutFragment extends BaseFragment {
    public static String TAG = LogoutFragment.class.getSimpleName();

    public LogoutFragment() {
    }

    public LogoutFragment(OnFragmentJumpListener listener) {
        super(listener);
    }

    public static LogoutFragment newInstance(OnFragmentJumpListener listener) {
        Bundle args = new Bundle();
        LogoutFragment fragment = new LogoutFragment(listener);
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View rootView) {
        // Back only returns to the previous user centre page; logging out happens through the
        // confirm button alone.
        rootView.findViewById(ResIds.logoutBack).setOnClickListener(new PageBackClickListener(this));
        // The confirm listener holds no reference to this fragment, since logout goes through the
        // SDKManager singleton.
        rootView.findViewById(ResIds.logoutConfirm).setOnClickListener(new LogoutConfirmClickListener());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This page uses the logout dialog layout, inflated with no parent root so the fragment
        // manager attaches it.
        View rootView = inflater.inflate(LayoutRes.dialogLogout, null, false);
        initViews(rootView);
        return rootView;
    }
}
