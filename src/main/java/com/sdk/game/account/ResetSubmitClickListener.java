package com.sdk.game.account;

import android.view.View;

import com.sdk.game.SDKService;

class ResetSubmitClickListener implements View.OnClickListener {
  final ResetPasswordFragment fragment;

  ResetSubmitClickListener(ResetPasswordFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(View view) {
    String codeInput = this.fragment.phoneEdit.getText().toString().trim();
    String password = this.fragment.codeEdit.getText().toString().trim();
    boolean isInputOk = this.fragment.checkInput(codeInput, password);
    if (isInputOk) {
      if (SDKService.userInfo == null) {
        this.fragment.showMessage("请重新登录后尝试操作！");
        return;
      }else {
        this.fragment.resetPassword(codeInput, password);
      }
    }
  }
}
