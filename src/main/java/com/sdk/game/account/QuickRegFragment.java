/*
 * Sets up the visitor quick-registration screen. As soon as its views are bound, it requests a
 * generated account from the server, and the callback fills in the account and password fields and
 * labels. The login button gets the brand background and a listener that also receives the root
 * view, and the agreement link opens the registration terms. Account and password are package
 * fields so the callbacks and listeners in this package can share them.
 */
package com.sdk.game.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sdk.game.LayoutRes;
import com.sdk.game.ResIds;
import com.sdk.game.login.LoginRequest;
import com.sdk.game.network.RequestManager;
import com.sdk.game.util.ViewUtils;

public class QuickRegFragment extends BaseFragment {
    TextView accountView, passwordView;
    /**
     * These stay null until the quick-registration request succeeds.
     */
    String account, password;

    public QuickRegFragment() {
    }

    public QuickRegFragment(LoginRequest loginRequest) {
        super(loginRequest);
    }

    public static QuickRegFragment newInstance(LoginRequest loginRequest) {
        Bundle args = new Bundle();

        QuickRegFragment fragment = new QuickRegFragment(loginRequest);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("NewApi")
    private void initViews(View rootView) {
        accountView = rootView.findViewById(ResIds.visitorAccount);
        passwordView = rootView.findViewById(ResIds.visitorPassword);
        TextView loginView = rootView.findViewById(ResIds.visitorLogin);
        TextView agreementView = rootView.findViewById(ResIds.visitorAgreement);

        loginView.setBackground(ViewUtils.getBrandDrawableFromActivity(activity));

        agreementView.setTextColor(ViewUtils.getDefaultMainColor());

        loginView.setOnClickListener(new VisitorLoginClickListener(this, rootView));
        agreementView.setOnClickListener(new AgreementClickListener(this));

        // The request starts while the views are being built, so each new view creation issues a
        // fresh registration request.
        requestQuickReg();
    }

    private void requestQuickReg() {
        RequestManager.getInstance(activity).quickReg(new QuickRegCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutRes.fragmentVisitorLogin, null, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
