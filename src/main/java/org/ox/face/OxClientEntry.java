/*
 * The module's public face for the host: init (the app id as init data), requestAction (a
 * request through OxSdk.sendRequest, same return codes), the auth page's theme and callbacks,
 * finishAuthActivity (closes the auth page; a page left without a login tap answers the token
 * request with "10002") and deinit (closes the page and resets the module).
 */
package org.ox.face;

import android.content.Context;

import org.ox.base.OxAuthLoginActivityCallbacks;
import org.ox.base.OxLoginThemeConfig;
import org.ox.base.OxNotifier;
import org.ox.base.OxRequestParam;
import org.ox.sdk.OxSdk;

public class OxClientEntry {
    private static OxLoginThemeConfig loginThemeConfig = new OxLoginThemeConfig();
    private static OxAuthLoginActivityCallbacks authLoginActivityCallback = new OxAuthLoginActivityCallbacks();

    public static int init(Context context, String appId, OxNotifier notifier) {
        OxRequestParam param = new OxRequestParam();
        param.setStrData(appId);
        return OxSdk.getInstance().init(context, param, notifier);
    }

    public static int requestAction(OxRequestParam param) {
        return OxSdk.getInstance().sendRequest(param);
    }

    public static OxLoginThemeConfig getLoginThemeConfig() {
        return loginThemeConfig;
    }

    public static void setLoginThemeConfig(OxLoginThemeConfig config) {
        loginThemeConfig = config;
    }

    public static OxAuthLoginActivityCallbacks getAuthLoginActivityCallback() {
        return authLoginActivityCallback;
    }

    public static void setAuthLoginActivityCallback(OxAuthLoginActivityCallbacks callback) {
        authLoginActivityCallback = callback;
    }

    public static void finishAuthActivity() {
        OxAuthActivity.finishCurrent();
    }

    public static void deinit() {
        OxAuthActivity.finishCurrent();
        OxSdk.getInstance().reset();
    }
}
