/*
 * Stand-in for the game platform server's account answers (not the real server): real-name
 * verification (user/idCardAuth), phone binding (user/bindPhone/2.2) and the login password
 * (user/updatePwd). Each checks the SMS code last issued for the phone (StandInServer.codes) and
 * changes the in-memory user record.
 */
package standin;

import com.google.gson.JsonObject;

class AccountRoutes {
    static void register(StandInServer s) {
        s.route("user/idCardAuth", req -> {
            JsonObject user = user(s, req);
            // The login chain's identity step (PhoneLoginPresenter) sends name and id card only.
            if (req.param("code") != null) checkCode(s, req.param("phone"), req.param("code"));
            user.addProperty("idCard", req.param("idCard"));
            user.addProperty("realName", req.param("realName"));
            return null;
        });
        s.route("user/bindPhone/2.2", req -> {
            JsonObject user = user(s, req);
            checkCode(s, req.param("phone"), req.param("code"));
            user.addProperty("userPhone", req.param("phone"));
            return null;
        });
        s.route("user/updatePwd", req -> {
            JsonObject user = user(s, req);
            checkCode(s, req.param("phone"), req.param("code"));
            user.addProperty("userPassword", req.param("newPassword"));
            user.addProperty("password", true);
            return null;
        });
    }

    private static JsonObject user(StandInServer s, StandInServer.Req req) {
        String userId = req.param("userId");
        JsonObject user = userId == null ? null : s.users.get(userId);
        if (user == null) throw new StandInServer.Refused(400, "用户不存在");
        return user;
    }

    /** The code must be the one last issued for this phone; it is used up on success. */
    private static void checkCode(StandInServer s, String phone, String code) {
        if (phone == null || code == null || !code.equals(s.codes.get(phone)))
            throw new StandInServer.Refused(400, "验证码错误");
        s.codes.remove(phone);
    }
}
