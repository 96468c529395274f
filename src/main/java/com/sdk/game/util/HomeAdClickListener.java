/*
 * Tap on the home ad's picture: opens what the ad points at (AppUtils.handleRouteAction), closes
 * the ad and goes on with the post-login chain through the listener, as closing it does.
 */
package com.sdk.game.util;

import android.app.Activity;
import android.view.View;

import com.sdk.game.CustomDialog;
import com.sdk.game.bean.InitBean;

final class HomeAdClickListener implements View.OnClickListener {
    final Activity activity;
    final InitBean.HomePageAd homePageAd;
    final CustomDialog dialog;
    final View.OnClickListener listener;

    HomeAdClickListener(Activity activity, InitBean.HomePageAd homePageAd, CustomDialog dialog, View.OnClickListener listener) {
        this.activity = activity;
        this.homePageAd = homePageAd;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        AppUtils.handleRouteAction(activity, homePageAd.getProductType(), homePageAd.getProductId(),
                homePageAd.getAppUrl(), homePageAd.getSdkToAppType(), homePageAd.getToUrl());
        dialog.dismiss();
        listener.onClick(null);
    }
}
