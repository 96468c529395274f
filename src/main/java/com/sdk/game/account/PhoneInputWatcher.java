/*
 * Watches the phone input of PhoneLoginFragment: the clear icon shows while the field holds text.
 */
package com.sdk.game.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

class PhoneInputWatcher implements TextWatcher {
    final PhoneLoginFragment fragment;
    final ImageView clearIcon;

    PhoneInputWatcher(PhoneLoginFragment fragment, ImageView clearIcon) {
        this.fragment = fragment;
        this.clearIcon = clearIcon;
    }

    /**
     * Only afterTextChanged acts on the input; the other two callbacks of the interface are left
     * empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE keeps the icon's space in the layout, so the row does not shift when the first
        // character is typed or the last one is deleted.
        clearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
