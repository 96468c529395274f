/*
 * Posted 200 ms after the input dialog shows. It focuses the text field and asks the input method
 * manager to open the soft keyboard for it, with no flags.
 */
package com.sdk.game.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class ShowKeyboardTask implements Runnable {
    final EditText editText;

    ShowKeyboardTask(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }
}
