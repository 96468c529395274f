/*
 * Initialises the one-key login module with the app id of the init data's one-key config (null
 * when the init data has none: the module then refuses). The module's init result goes to the
 * InitCallback (code "00000" is success); every request result (those with an action type) is
 * posted to EventBus, where LoginDialogActivity receives it.
 */
package com.sdk.game;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sdk.game.bean.InitBean;

import org.greenrobot.eventbus.EventBus;
import org.ox.base.OxNotifier;
import org.ox.base.OxRequestResult;
import org.ox.face.OxClientEntry;

class SdkInitializer {

    static void init(Activity activity, final InitCallback callback) {
        InitBean.WlwxMyApplicationConfig config = SDKService.initBean.getWlwxMyApplicationConfig();
        String appId = config == null ? null : config.getAppId();
        int ret = OxClientEntry.init(activity, appId, new OxNotifier() {
            @Override
            public void onActionResult(OxRequestResult result) {
                if (result.getActionType() != null) {
                    EventBus.getDefault().post(result);
                    return;
                }
                JSONObject answer = JSON.parseObject(result.getStrData());
                String code = answer.getString("code");
                if ("00000".equals(code)) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(code, ErrorMessages.getMessage(code, answer.getString("msg")));
                }
            }
        });
        if (ret == 1) {
            callback.onSuccess();
        } else if (ret < 0) {
            callback.onFailure("" + ret, ErrorMessages.getMessage("" + ret, "初始化失败"));
        }
    }
}
