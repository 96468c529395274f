/*
 * Gson TypeToken subclass capturing InitBean.CustomInfo as its type argument; the stored activity
 * is never read here.
 */
package com.sdk.game;

import com.google.gson.reflect.TypeToken;
import com.sdk.game.bean.InitBean;

class CustomInfoToken extends TypeToken<InitBean.CustomInfo> {
    final SDKActivity activity;

    CustomInfoToken(SDKActivity sDKActivity) {
        this.activity = sDKActivity;
    }

}
