/*
 * Confirm / cancel of the pay code dialog: passes the code EditText (confirm) or null (cancel) as
 * the clicked view to the dialog's listener.
 */
package com.sdk.game.phone;

import android.view.View;
import android.widget.EditText;

class BindConfirmListener implements View.OnClickListener {
    final View.OnClickListener listener;
    final EditText codeInput;

    BindConfirmListener(View.OnClickListener listener, EditText codeInput) {
        this.listener = listener;
        this.codeInput = codeInput;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(codeInput);
    }
}
