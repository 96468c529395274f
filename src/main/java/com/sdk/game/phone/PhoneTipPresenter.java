/*
 * The forgot-password tip (DialogHelper.showTipDialog): the layout carries the tip text; the
 * confirm button closes the dialog through the listener it is given.
 */
package com.sdk.game.phone;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.sdk.game.DrawableRes;
import com.sdk.game.ResIds;
import com.sdk.game.util.ViewUtils;

public class PhoneTipPresenter {

    public PhoneTipPresenter(View container, Activity activity, View.OnClickListener closeListener) {
        TextView sureButton = container.findViewById(ResIds.tipSureBtn);
        sureButton.setBackground(ViewUtils.getBrandDrawable(DrawableRes.dialogSureBtn, activity));
        sureButton.setOnClickListener(closeListener);
    }
}
