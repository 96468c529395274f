/*
 * Submit handler for the identity screen. It reads the trimmed name, the ID number and the code,
 * the code coming from the fragment's codeInput. It calls submitIdentity only when validateInputs
 * accepts the values, and validateInputs has already shown a toast for any rejection.
 */
package com.sdk.game.account;

import android.view.View;
import android.widget.EditText;

class IdentitySubmitListener implements View.OnClickListener {
    final IdentityVerifyFragment fragment;
    final EditText nameInput;
    final EditText idCardInput;

    IdentitySubmitListener(IdentityVerifyFragment fragment, EditText nameInput, EditText idCardInput) {
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.idCardInput = idCardInput;
    }

    @Override
    public void onClick(View view) {
        String realName = nameInput.getText().toString().trim();
        String idCard = idCardInput.getText().toString().trim();
        String code = fragment.codeInput.getText().toString().trim();
        if (fragment.validateInputs(realName, idCard, code)) {
            fragment.submitIdentity(realName, idCard, code);
        }
    }
}
