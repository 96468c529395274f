/*
 * Gson TypeToken subclass whose generic superclass records List<MainModuleBean>, so its type keeps
 * the element type that erasure would otherwise drop.
 */
package com.sdk.game;

import com.google.gson.reflect.TypeToken;
import com.sdk.game.bean.MainModuleBean;

import java.util.List;

class MainModuleListToken extends TypeToken<List<MainModuleBean>> {
    final SDKActivity activity;

    MainModuleListToken(SDKActivity sDKActivity) {
        this.activity = sDKActivity;
    }

}
