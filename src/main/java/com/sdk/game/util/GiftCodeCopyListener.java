/*
 * Copy-button handler for the gift dialog. It puts the package's gift code on the clipboard
 * through AppUtils and then dismisses the dialog. It needs a non-null bean, which showGiftDialog
 * ensures by wiring it only inside its null check.
 */
package com.sdk.game.util;

import android.app.Activity;
import android.view.View;

import com.sdk.game.CustomDialog;
import com.sdk.game.bean.GameGiftPackageBean;

final class GiftCodeCopyListener implements View.OnClickListener {
    final Activity activity;
    final GameGiftPackageBean giftPackage;
    final CustomDialog dialog;

    GiftCodeCopyListener(Activity activity, GameGiftPackageBean giftPackage, CustomDialog dialog) {
        this.activity = activity;
        this.giftPackage = giftPackage;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtils.copyToClipboard(activity, giftPackage.getGiftCode());
        dialog.dismiss();
    }
}
