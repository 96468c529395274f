/*
 * Stand-in for the game platform server's login answers (not the real server): SMS codes
 * (user/getCode, a code issued through StandInServer.issueCode), account / phone login that
 * registers an unknown account on first use (user/regAndLogAccount/2.2, user/regAndLogPhone/2.2:
 * handleType 3 = phone + code, otherwise account or phone + password md5), quick registration
 * (user/quickReg), one-key login (user/oneKeyLoginByPhone: the access token from OneKeyRoutes
 * becomes the user of its phone) and user refresh (user/refresh/2.2).
 * Accounts live in StandInServer.users as UserInfoBean JSON, the password md5 kept in
 * "userPassword" and never answered. Each answered user carries its default sub-account
 * (subUserResponse) and a sign made the way the SDK checks it: md5 of the key-sorted "k=v&..."
 * of UserInfoBean's fields that are not blank (sign and subUserResponse left out; the bean's own
 * defaults isReg=1, isNeedPhoneNumberBindTips=false, isLoginAdPoppedUp=false counted when not
 * sent) followed by "&DC=" + userId.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

class LoginRoutes {
    /** UserInfoBean's fields that reach the client (all but userPassword, sign, subUserResponse). */
    static final String[] BEAN_FIELDS = {"idCard", "idCardInfo", "nickName", "appPackName", "appDownUrl",
            "gender", "password", "userCoin", "userGameCoin", "userId", "userName", "userPhone", "isReg"};

    private static final AtomicInteger nextUserId = new AtomicInteger(10000);
    private static final SecureRandom random = new SecureRandom();

    static void register(StandInServer s) {
        s.route("user/getCode", req -> {
            String phone = req.param("phoneNumbers");
            if (!isPhone(phone)) throw new StandInServer.Refused(400, "手机号格式不正确");
            s.issueCode(phone);
            return null;
        });
        StandInServer.Route login = req -> login(s, req);
        s.route("user/regAndLogAccount/2.2", login);
        s.route("user/regAndLogPhone/2.2", login);
        s.route("user/quickReg", req -> {
            String userName;
            do {
                userName = "yk" + (10000000 + random.nextInt(90000000));
            } while (find(s, "userName", userName) != null);
            String password = "" + (100000 + random.nextInt(900000));
            newUser(s, userName, null, md5(password));
            JsonObject reg = new JsonObject();
            reg.addProperty("userName", userName);
            reg.addProperty("userPassWord", password);
            return reg;
        });
        s.route("user/oneKeyLoginByPhone", req -> {
            String phone = OneKeyRoutes.redeem(req.param("accessToken"));
            if (phone == null) throw new StandInServer.Refused(401, "一键登录失败，请重试");
            JsonObject user = find(s, "userPhone", phone);
            return answer(user != null ? user : newUser(s, phone, phone, null));
        });
        s.route("user/refresh/2.2", req -> {
            JsonObject user = s.users.get(String.valueOf(req.param("userId")));
            if (user == null) throw new StandInServer.Refused(400, "用户不存在");
            return answer(user);
        });
    }

    private static Object login(StandInServer s, StandInServer.Req req) {
        String phone = req.param("phone");
        String userName = req.param("userName");
        String password = req.param("password");
        if ("3".equals(req.param("handleType"))) {
            String code = req.param("code");
            if (phone == null || code == null || !code.equals(s.codes.get(phone)))
                throw new StandInServer.Refused(400, "验证码错误");
            s.codes.remove(phone);
            JsonObject user = find(s, "userPhone", phone);
            return answer(user != null ? user : newUser(s, phone, phone, null));
        }
        JsonObject user = phone != null ? find(s, "userPhone", phone) : find(s, "userName", userName);
        if (user == null) {
            if (phone == null && (userName == null || userName.isEmpty()))
                throw new StandInServer.Refused(400, "请输入账号");
            return answer(newUser(s, phone != null ? phone : userName, phone, password));
        }
        JsonElement stored = user.get("userPassword");
        if (stored == null || stored.isJsonNull() || !stored.getAsString().equals(password))
            throw new StandInServer.Refused(1002, "账号或密码错误");
        return answer(user);
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    private static JsonObject find(StandInServer s, String field, String value) {
        if (value == null) return null;
        for (JsonObject user : s.users.values()) {
            JsonElement e = user.get(field);
            if (e != null && !e.isJsonNull() && value.equals(e.getAsString())) return user;
        }
        return null;
    }

    /** A new account (isReg 0 until its first answer), with two sub-accounts, the first its default. */
    private static JsonObject newUser(StandInServer s, String userName, String phone, String passwordMd5) {
        int userId = nextUserId.incrementAndGet();
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.addProperty("userName", userName);
        if (phone != null) user.addProperty("userPhone", phone);
        user.addProperty("nickName", "player" + userId);
        user.addProperty("gender", 0);
        user.addProperty("userCoin", 0);
        user.addProperty("userGameCoin", 0);
        user.addProperty("password", passwordMd5 != null);
        if (passwordMd5 != null) user.addProperty("userPassword", passwordMd5);
        user.addProperty("isReg", 0);
        JsonArray list = new JsonArray();
        for (int i = 1; i <= 2; i++) {
            JsonObject sub = new JsonObject();
            sub.addProperty("id", userId * 10 + i);
            sub.addProperty("userId", userId);
            sub.addProperty("nickName", "小号" + i);
            list.add(sub);
        }
        JsonObject subUsers = new JsonObject();
        subUsers.addProperty("defaultId", userId * 10 + 1);
        subUsers.add("list", list);
        user.add("subUserResponse", subUsers);
        s.users.put("" + userId, user);
        return user;
    }

    /** The user as the client gets it: bean fields, sub-accounts and sign. Later answers say isReg 1. */
    static JsonObject answer(JsonObject user) {
        JsonObject a = new JsonObject();
        for (String field : BEAN_FIELDS) {
            if (user.has(field)) a.add(field, user.get(field));
        }
        a.add("subUserResponse", user.get("subUserResponse"));
        a.addProperty("sign", sign(a));
        user.addProperty("isReg", 1);
        return a;
    }

    /** The sign SDK's DialogHelper.handleLoginResult expects for this answer. */
    static String sign(JsonObject a) {
        Map<String, String> fields = new TreeMap<>();
        fields.put("isReg", "1");
        fields.put("isNeedPhoneNumberBindTips", "false");
        fields.put("isLoginAdPoppedUp", "false");
        for (String field : BEAN_FIELDS) {
            JsonElement e = a.get(field);
            if (e != null && !e.isJsonNull()) fields.put(field, e.getAsString());
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            if (f.getValue().isEmpty()) continue;
            if (text.length() > 0) text.append('&');
            text.append(f.getKey()).append('=').append(f.getValue());
        }
        return md5(text + "&DC=" + a.get("userId").getAsString());
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 255));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
