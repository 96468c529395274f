/*
 * TypeToken subclass whose getType() gives Gson the InitBean.CustomInfo type for parsing
 * customer-service JSON.
 */
package com.sdk.game.account;

import com.google.gson.reflect.TypeToken;
import com.sdk.game.bean.InitBean;

class CustomInfoTypeToken extends TypeToken<InitBean.CustomInfo> {
  final CustomerServiceFragment owner;

  CustomInfoTypeToken(CustomerServiceFragment owner) {
    this.owner = owner;
  }
}
