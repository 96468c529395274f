/*
 * The eye button of LoginFragment's password field: each tap flips passwordShown, showing the
 * password as plain text or hiding it again; the button is selected while it shows.
 */
package com.sdk.game.account;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

class ShowPasswordClickListener implements View.OnClickListener {
    final LoginFragment fragment;
    final ImageView button;

    ShowPasswordClickListener(LoginFragment fragment, ImageView button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        fragment.passwordShown = !fragment.passwordShown;
        fragment.passwordInput.setTransformationMethod(fragment.passwordShown
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        fragment.passwordInput.setSelection(fragment.passwordInput.getText().length());
        button.setSelected(fragment.passwordShown);
    }
}
