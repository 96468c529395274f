/*
 * One request of the host, run on the queue's worker: reads its param from DataStore by the
 * callback key, does the action, stores the answer under the same key and has OxSdk deliver it.
 * pre_login asks the carrier side (through the one-key service, "ox/action") for the number's
 * phone script and masked number and keeps both. get_onekey_login_token prefetches first when no
 * script is kept, shows the auth page with the number and waits, with no time limit, for the user:
 * a login tap asks for the access token with the script, leaving the page closes with "10002".
 * The timeout applies to each network call only. A failed token request closes the auth page.
 */
package org.ox.sdk.thread;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.ox.base.OxRequestParam;
import org.ox.face.OxAuthActivity;
import org.ox.face.OxClientEntry;
import org.ox.sdk.OxSdk;
import org.ox.sdk.device.JsonUtil;
import org.ox.sdk.log.SdkLog;
import org.ox.sdk.store.DataStore;
import org.quaroro.HttpRouter;

public class ActionThread implements Runnable {
    private final String cbKey;
    private final int timeout;

    public ActionThread(String cbKey, int timeout) {
        this.cbKey = cbKey;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        JSONObject result;
        try {
            OxRequestParam param = DataStore.getInstance().getParam(cbKey);
            String action = param.getActionType();
            if ("pre_login".equals(action)) {
                result = preLogin();
            } else if ("get_onekey_login_token".equals(action)) {
                result = loginToken();
            } else {
                result = failure("10004", "不支持的操作：" + action);
            }
        } catch (Exception e) {
            SdkLog.error("action", "request failed", e);
            result = failure("10001", "网络请求失败");
        }
        DataStore.getInstance().putResult(cbKey, result);
        OxSdk.getInstance().deliverResult(cbKey);
    }

    private JSONObject preLogin() throws Exception {
        JSONObject answer = post("ox/action", fields("pre_login"), timeout);
        if ("00000".equals(answer.optString("code"))) {
            DataStore.getInstance().put("oxPhoneScript", answer.optString("phone_script"));
            DataStore.getInstance().put("oxPhoneNumber", answer.optString("tel"));
        }
        return answer;
    }

    private JSONObject loginToken() throws Exception {
        DataStore store = DataStore.getInstance();
        if (store.get("oxPhoneScript") == null) {
            JSONObject prefetch = preLogin();
            if (!"00000".equals(prefetch.optString("code"))) {
                return prefetch;
            }
        }
        if (!OxAuthActivity.awaitLogin(OxSdk.getInstance().getContext(), (String) store.get("oxPhoneNumber"))) {
            return failure("10002", "用户取消登录");
        }
        Map<String, Object> params = fields("get_onekey_login_token");
        params.put("phone_script", store.get("oxPhoneScript"));
        JSONObject answer = post("ox/action", params, timeout);
        // a phone script is good for one token
        OxSdk.getInstance().clearPhoneScript();
        OxAuthActivity.stopLoading();
        if (!"00000".equals(answer.optString("code"))) {
            OxClientEntry.finishAuthActivity();
        }
        return answer;
    }

    private static Map<String, Object> fields(String action) {
        Map<String, Object> params = new HashMap<String, Object>();
        OxSdk.fillParams(params);
        params.put("action", action);
        return params;
    }

    /**
     * Posts the params as JSON to the service path; the answer always has a "code" ("10001" when
     * no JSON answer came).
     */
    public static JSONObject post(String path, Map<String, Object> params, int timeout) throws Exception {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        byte[] body = new JSONObject(params).toString().getBytes("UTF-8");
        JSONObject answer = JsonUtil.toJson(HttpRouter.requestWithBody(OxSdk.getInstance().buildUrl(path), body, timeout, headers, null));
        return answer.has("code") ? answer : failure("10001", "网络请求失败");
    }

    public static JSONObject failure(String code, String message) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("code", code);
            answer.put("msg", message);
        } catch (Exception ignored) {
        }
        return answer;
    }
}
