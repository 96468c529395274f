/*
 * The module's init request, run on the queue's worker. It points OxSdk at the one-key service
 * (system property "ox.baseUrl"), stores the app id, asks the service at "ox/init" (action "init")
 * with the device and app fields, and on code "00000" stores the app token, uid, aes key, the
 * server's time difference and the service map the answer brings. The answer (or a failure with
 * its own code) goes to the notifier as a result with no action type.
 */
package org.ox.sdk.thread;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.ox.base.OxNotifier;
import org.ox.base.OxRequestParam;
import org.ox.base.OxRequestResult;
import org.ox.sdk.OxSdk;
import org.ox.sdk.log.SdkLog;
import org.ox.sdk.store.DataStore;

public class InitThread implements Runnable {
    private final OxRequestParam param;
    private final OxNotifier notifier;

    public InitThread(OxRequestParam param, OxNotifier notifier) {
        this.param = param;
        this.notifier = notifier;
    }

    @Override
    public void run() {
        OxSdk sdk = OxSdk.getInstance();
        DataStore store = DataStore.getInstance();
        JSONObject answer;
        try {
            sdk.setBaseUrl(System.getProperty("ox.baseUrl", ""));
            store.put("app_id", param.getStrData());
            store.put("time_diff", 0L);
            Map<String, Object> params = new HashMap<String, Object>();
            OxSdk.fillParams(params);
            params.put("action", "init");
            params.put("dev_uuid", sdk.getDevUuid());
            params.put("device", sdk.getDeviceInfo());
            answer = ActionThread.post("ox/init", params, sdk.getTimeout());
            if ("00000".equals(answer.optString("code"))) {
                store.put("appToken", answer.optString("app_token"));
                store.put("uid", answer.optString("uid"));
                store.put("aes_key", answer.optString("aes_key"));
                store.put("time_diff", answer.optLong("server_time", System.currentTimeMillis()) - System.currentTimeMillis());
                sdk.loadApiMap(answer.optJSONObject("api_map"));
            }
        } catch (Exception e) {
            SdkLog.error("init", "init request failed", e);
            answer = ActionThread.failure("10001", "初始化请求失败");
        }
        OxRequestResult result = new OxRequestResult();
        result.setStrData(answer.toString());
        result.setParam(param);
        notifier.onActionResult(result);
    }
}
