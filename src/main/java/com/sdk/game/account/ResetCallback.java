/*
 * Handles the server's reply to a password change. On code 200 it marks the shared user as having
 * a password and posts a selected Option event on the default EventBus. It then writes the new
 * password and flag to every stored UserInfoBean row with the request's user id, and closes the
 * screen. Other codes and request failures just show the message.
 */
package com.sdk.game.account;

import android.content.ContentValues;

import com.sdk.game.SDKService;
import com.sdk.game.bean.JsonResult;
import com.sdk.game.bean.UserInfoBean;
import com.sdk.game.bean.UserRequestBean;
import com.sdk.game.login.ResultCallback;
import com.sdk.game.model.Option;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

class ResetCallback implements ResultCallback {
  final ResetPasswordFragment fragment;
  final String password;
  final UserRequestBean request;

  ResetCallback(ResetPasswordFragment fragment, String password, UserRequestBean request) {
    this.fragment = fragment;
    this.password = password;
    this.request = request;
  }

  @Override
  public <T> void onSuccess(JsonResult<T> jsonResult) {
    if (jsonResult.getCode() == 200) {
      this.fragment.showMessage("修改成功");
      //修改成功后更新密码字段，
      ContentValues values = new ContentValues();
      // The plain password handed to the constructor is stored here, not the MD5 value sent in the
      // request.
      values.put("userPassword", this.password);
      values.put("password",true);
      SDKService.userInfo.setPassword(true);
      Option option = new Option("");
      option.setSelected(true);
      EventBus.getDefault().post(option);
      // The row filter uses the same user id string that was sent to the server.
      LitePal.updateAll(UserInfoBean.class, values, "userId = ?", this.request.getUserId());
      this.fragment.dismiss();
    }else {
      this.fragment.showMessage(jsonResult.getMessage());
    }
  }

  @Override
  public void onFailure(String msg) {
    this.fragment.showMessage(msg);
  }
}
