/*
 * Opens the registration agreement page in the SDK's activity when the quick-registration
 * agreement text is tapped, choosing the brand's configured address or a fixed fallback page.
 */
package com.sdk.game.account;

import android.text.TextUtils;
import android.view.View;

import com.sdk.game.SDKActivity;
import com.sdk.game.SDKService;

class AgreementClickListener implements View.OnClickListener {
  final QuickRegFragment fragment;

  AgreementClickListener(QuickRegFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(View view) {
      String url;
      if (SDKService.initBean.getCompanyBrandBean() != null) {
          String regAgree = SDKService.initBean.getCompanyBrandBean().getRegAgree();

          // The brand value is used only if it is non-empty and contains "http". Otherwise, and
          // also when no brand bean exists, the fixed page is opened.
          if (!TextUtils.isEmpty(regAgree) && regAgree.contains("http")) {
              url = SDKService.initBean.getCompanyBrandBean().getRegAgree();
          } else {
              url = "http://sdkadmin.sdk-portal.example/sdkYG.html";
          }
      } else {
          url = "http://sdkadmin.sdk-portal.example/sdkYG.html";
      }
      SDKActivity.startWithTypeAndUrl(this.fragment.activity, 2, url);
  }
}
