/*
 * Stand-in server routes: the one-key login service (org.ox OxSdk's server) and, behind it, the
 * carrier side of this device, which answers for one number: system property "ox.phone" (default
 * 13800138000). ox/init gives the app known to the game server (StandInServer.ONE_KEY_APP_ID) an
 * app token; ox/action answers by its "action" field: pre_login gives the masked number and a
 * one-off phone script, get_onekey_login_token trades that script for an access token;
 * ox/log takes the debug-log upload. Answers are written as is: {"code":"00000",...} or another
 * code with "msg". user/oneKeyLoginByPhone (LoginRoutes) turns an access token back into its
 * phone with redeem.
 */
package standin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class OneKeyRoutes {
    /** app token -> app id */
    static final Map<String, String> appTokens = new ConcurrentHashMap<>();
    /** phone script -> phone */
    static final Map<String, String> phoneScripts = new ConcurrentHashMap<>();
    /** access token -> phone */
    static final Map<String, String> accessTokens = new ConcurrentHashMap<>();

    static void register(StandInServer s) {
        s.route("ox/init", req -> {
            String appId = req.param("app_id");
            if (!StandInServer.ONE_KEY_APP_ID.equals(appId)) {
                return new StandInServer.Raw(answer("20001", "应用未开通一键登录：" + appId));
            }
            String appToken = UUID.randomUUID().toString();
            appTokens.put(appToken, appId);
            Map<String, Object> a = answer("00000", "ok");
            a.put("app_token", appToken);
            a.put("uid", UUID.randomUUID().toString());
            a.put("aes_key", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            a.put("server_time", System.currentTimeMillis());
            return new StandInServer.Raw(a);
        });
        s.route("ox/action", req -> {
            String appToken = req.param("app_token");
            if (appToken == null || !appTokens.containsKey(appToken)) {
                return new StandInServer.Raw(answer("20002", "一键登录未初始化"));
            }
            String action = req.param("action");
            if ("pre_login".equals(action)) {
                String phone = phone();
                String script = UUID.randomUUID().toString();
                phoneScripts.put(script, phone);
                Map<String, Object> a = answer("00000", "ok");
                a.put("action_type", action);
                a.put("tel", phone.substring(0, 3) + "****" + phone.substring(7));
                a.put("phone_script", script);
                return new StandInServer.Raw(a);
            }
            if ("get_onekey_login_token".equals(action)) {
                String script = req.param("phone_script");
                String phone = script == null ? null : phoneScripts.remove(script);
                if (phone == null) {
                    return new StandInServer.Raw(answer("20003", "取号失败，请重新预取号"));
                }
                String token = UUID.randomUUID().toString();
                accessTokens.put(token, phone);
                Map<String, Object> a = answer("00000", "ok");
                a.put("action_type", action);
                a.put("access_token", token);
                return new StandInServer.Raw(a);
            }
            return new StandInServer.Raw(answer("10004", "不支持的操作：" + action));
        });
        s.route("ox/log", req -> new StandInServer.Raw(answer("00000", "ok")));
    }

    /** The number of this device's SIM. */
    public static String phone() {
        return System.getProperty("ox.phone", "13800138000");
    }

    /** The phone an access token was issued for, once; null for an unknown or used token. */
    public static String redeem(String accessToken) {
        return accessToken == null ? null : accessTokens.remove(accessToken);
    }

    private static Map<String, Object> answer(String code, String msg) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("code", code);
        a.put("msg", msg);
        return a;
    }
}
