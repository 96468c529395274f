/*
 * Confirm handler for showInputDialog. It dismisses the dialog, trims the entered text and hands
 * it to the caller's listener as the tag of a new throwaway View. The listener reads it with
 * v.getTag(). A null listener means the text is read but not used.
 */
package com.sdk.game.util;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.sdk.game.CustomDialog;

final class InputConfirmListener implements View.OnClickListener {
    final CustomDialog dialog;
    final EditText input;
    final View.OnClickListener listener;
    final Context context;

    InputConfirmListener(CustomDialog dialog, EditText input, View.OnClickListener listener, Context context) {
        this.dialog = dialog;
        this.input = input;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        String inputText = input.getText().toString().trim();
        if (listener != null) {
            View dummy = new View(context);
            dummy.setTag(inputText);
            listener.onClick(dummy);
        }
    }
}
