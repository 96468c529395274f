/*
 * Base of the SDK's support fragments: keeps the host activity while attached, the login request
 * (login dialog pages) or the jump listener (panel pages), and turns the pages' step-back and
 * jump calls into OnFragmentJumpListener calls. Toasts go through AppUtils.showToast.
 */
package com.sdk.game.account;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.sdk.game.listener.OnFragmentJumpListener;
import com.sdk.game.login.LoginRequest;
import com.sdk.game.util.AppUtils;

public abstract class BaseFragment extends Fragment {

    public Activity activity;
    public LoginRequest loginRequest;
    public String actionUrl;
    OnFragmentJumpListener jumpListener;

    public BaseFragment() {
    }

    public BaseFragment(OnFragmentJumpListener listener) {
        this.jumpListener = listener;
    }

    public BaseFragment(LoginRequest loginRequest) {
        this.loginRequest = loginRequest;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    public void showToast(String message) {
        AppUtils.showToast(activity, message);
    }

    public void showMessage(String message) {
        AppUtils.showToast(activity, message);
    }

    public void dismiss() {
        if (jumpListener != null) {
            jumpListener.OnBack();
        }
    }

    public void close() {
        dismiss();
    }

    public void back() {
        dismiss();
    }

    public void closePage() {
        dismiss();
    }

    public void switchFragment(BaseFragment fragment, String action, String actionUrl) {
        if (jumpListener != null) {
            jumpListener.OnJump(fragment, action, actionUrl);
        }
    }

    public void jumpToFragment(BaseFragment fragment, String action, String actionUrl) {
        switchFragment(fragment, action, actionUrl);
    }
}
