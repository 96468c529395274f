/*
 * Gives Gson the MainModuleBean type, so FloatWindow can parse the float icon setting.
 */
package com.sdk.game.floatview;

import com.google.gson.reflect.TypeToken;
import com.sdk.game.bean.MainModuleBean;

class MainModuleTypeToken extends TypeToken<MainModuleBean> {
    final FloatWindow floatWindow;

    MainModuleTypeToken(FloatWindow floatWindow) {
        this.floatWindow = floatWindow;
    }
}
