/*
 * Watches the account input of LoginFragment: the clear button shows while the field holds text.
 */
package com.sdk.game.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

/**
 * Only afterTextChanged acts; TextWatcher requires the other two callbacks, which are left empty.
 */
class AccountTextWatcher implements TextWatcher {
    final LoginFragment fragment;
    final ImageView clearButton;

    AccountTextWatcher(LoginFragment fragment, ImageView clearButton) {
        this.fragment = fragment;
        this.clearButton = clearButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE rather than GONE keeps the button's space, so the row does not shift; deleting
        // the last character, for example, hides the button.
        clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
