/*
 * Click handler for a download button. It shows a toast with the download URL from
 * SDKService.userInfo, opens that URL in the browser through AppUtils, and then dismisses the
 * dialog.
 */
package com.sdk.game.util;

import android.app.Activity;
import android.view.View;

import com.sdk.game.CustomDialog;
import com.sdk.game.SDKService;

/**
 * 跳转浏览器下载游戏.
 */
final class DownloadClickListener implements View.OnClickListener {
    final Activity activity;
    final CustomDialog dialog;

    DownloadClickListener(Activity activity, CustomDialog customDialog) {
        this.activity = activity;
        this.dialog = customDialog;
    }

    @Override
    public void onClick(View v) {
        // The URL is read at click time, not when the listener is built.
        AppUtils.showToast(this.activity, "getAppDownUrl：" + SDKService.userInfo.getAppDownUrl());
        AppUtils.openInBrowser(this.activity, SDKService.userInfo.getAppDownUrl());
        this.dialog.dismiss();
    }
}
