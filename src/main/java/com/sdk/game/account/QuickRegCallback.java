/*
 * Receives the quick-registration result and keeps the generated account and password on the
 * fragment, showing them if the views exist. A failure only shows a toast.
 */
package com.sdk.game.account;

import com.sdk.game.bean.JsonResult;
import com.sdk.game.bean.QuickRegBean;
import com.sdk.game.login.ResultCallback;
import com.sdk.game.util.AppUtils;

class QuickRegCallback implements ResultCallback {
  final QuickRegFragment fragment;

  QuickRegCallback(QuickRegFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(JsonResult result) {
      // The data must be a QuickRegBean; a null bean throws NullPointerException on the reads
      // below.
      QuickRegBean bean = (QuickRegBean) result.getData();

      fragment.account = bean.getUserName();
      fragment.password = bean.getUserPassWord();

      // The credentials are stored before this check, so they are kept even when the views are not
      // set; only accountView is tested before both labels are written.
      if (this.fragment.accountView != null) {
          this.fragment.accountView.setText("账号： " + fragment.account);
          this.fragment.passwordView.setText("密码： " + fragment.password);
      }
  }

  @Override
  public void onFailure(String msg) {
      AppUtils.showToast(this.fragment.activity, msg);
  }
}
