/*
 * Handles the reply to ResetPasswordFragment's code request: a result code of 200 starts the
 * fragment's countDownTimer and shows a success message; any other code, or a failure, shows the
 * returned message.
 */
package com.sdk.game.account;

import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;

class ResetCodeCallback implements ResultCallback {
  final ResetPasswordFragment fragment;

  ResetCodeCallback(ResetPasswordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(JsonResult jsonResult) {
    // The countdown starts only on 200, so a rejected request leaves the timer untouched.
    if (jsonResult.getCode() == 200) {
      this.fragment.countDownTimer.start();
      this.fragment.showMessage("验证码发送成功");
    }else {
      this.fragment.showMessage(jsonResult.getMessage());
    }
  }

  @Override
  public void onFailure(String msg) {
    this.fragment.showMessage(msg);
  }
}
