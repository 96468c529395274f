/*
 * Handles the reply to a default sub-account change. Code 200 sets the SDK's logout flag, while
 * other codes and request failures show the message through the list fragment, reached via the
 * click and item listeners.
 */
package com.sdk.game.account;

import com.sdk.game.SDKManager;
import com.sdk.game.bean.JsonResult;
import com.sdk.game.login.ResultCallback;

class SwitchAccountCallback implements ResultCallback {
  final SwitchAccountClickListener clickListener;

  SwitchAccountCallback(SwitchAccountClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public <T> void onSuccess(JsonResult<T> jsonResult) {
    if (jsonResult.getCode() == 200) {
      SDKManager.getInstance().setOnLogout(true);
    }else {
      this.clickListener.itemListener.fragment.showMessage(jsonResult.getMessage());
    }
  }

  @Override
  public void onFailure(String msg) {
    this.clickListener.itemListener.fragment.showMessage(msg);
  }
}
