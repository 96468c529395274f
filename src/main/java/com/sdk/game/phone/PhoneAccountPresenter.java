/*
 * The account dialog (DialogHelper.showAccountDialog): account and password logged in through
 * the given LoginRequest; the close button dismisses the dialog.
 */
package com.sdk.game.phone;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.sdk.game.CustomDialog;
import com.sdk.game.ResIds;
import com.sdk.game.login.LoginRequest;
import com.sdk.game.util.ViewUtils;

public class PhoneAccountPresenter {
    final CustomDialog dialog;
    final Activity activity;
    final LoginRequest loginRequest;
    final EditText accountInput;
    final EditText passwordInput;

    /**
     * The casts and the calls on the found views assume the dialog's layout holds these ids with
     * these view types.
     */
    public PhoneAccountPresenter(CustomDialog dialog, Activity activity, LoginRequest loginRequest) {
        this.dialog = dialog;
        this.activity = activity;
        this.loginRequest = loginRequest;
        accountInput = (EditText) dialog.findView(ResIds.loginAccountInput);
        passwordInput = (EditText) dialog.findView(ResIds.loginPasswordInput);
        TextView loginButton = (TextView) dialog.findView(ResIds.loginButton);
        loginButton.setBackground(ViewUtils.getBrandDrawableFromActivity(activity));
        loginButton.setOnClickListener(new AccountLoginClickListener(this));
        // Closing dismisses the dialog without calling loginRequest, so no login is attempted.
        dialog.findView(ResIds.closeButton).setOnClickListener(new AccountCloseClickListener(dialog));
    }

    void login() {
        // Both fields are trimmed on each tap, so surrounding spaces never reach the request.
        // Nothing here checks for emptiness, so blank fields still go to LoginRequest.login. The
        // empty string and the 1 are passed as they stand.
        loginRequest.login(activity, accountInput.getText().toString().trim(), passwordInput.getText().toString().trim(), "", 1);
    }
}
