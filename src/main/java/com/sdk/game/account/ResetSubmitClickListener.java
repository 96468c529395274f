/*
 * The submit button of ResetPasswordFragment reads the trimmed password and code and lets the
 * fragment validate them. It resets the password only when a user is logged in.
 */
package com.sdk.game.account;

import android.view.View;

import com.sdk.game.SDKService;

class ResetSubmitClickListener implements View.OnClickListener {
  final ResetPasswordFragment fragment;

  ResetSubmitClickListener(ResetPasswordFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(View view) {
    String password = this.fragment.passwordEdit.getText().toString().trim();
    String code = this.fragment.codeEdit.getText().toString().trim();
    // Validation runs before the login check, so rejected input never reaches the session test.
    if (this.fragment.checkInput(password, code)) {
      if (SDKService.userInfo == null) {
        this.fragment.showMessage("请重新登录后尝试操作！");
        return;
      }else {
        this.fragment.resetPassword(password, code);
      }
    }
  }
}
