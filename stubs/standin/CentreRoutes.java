/*
 * Stand-in for the game platform server's user-centre answers (not the real server): the float
 * ball's notices (redDotPrompt/getRedDotPromptInfo, data a JSON string of the notice list), the
 * menu module page (welfare.html), claimable coupons (welfare/productCoupon GET; POST claims one
 * into the user's coupons of ShopRoutes), gift packages (welfare/productGift GET, POST claims one
 * and answers its new code; welfare/userGift the claimed ones), the default sub-account switch
 * (user/changeDefaultId) and consumption records (order/app: the user's orders, newest first, in
 * limit/offset pages).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CentreRoutes {
    private static final SecureRandom random = new SecureRandom();

    static void register(StandInServer s) {
        final Map<String, List<JsonObject>> claimedGifts = new ConcurrentHashMap<>();

        s.route("redDotPrompt/getRedDotPromptInfo", req -> notices().toString());
        s.route("welfare.html", req -> new StandInServer.Page("<html><head><title>福利中心</title></head><body>"
                + "<h3>福利中心</h3><p>userId=" + req.param("userId") + "</p></body></html>"));

        s.route("welfare/productCoupon", req -> {
            List<JsonObject> mine = ShopRoutes.userCoupons(s, req.param("userId"));
            if ("POST".equals(req.method)) {
                JsonObject coupon = find(productCoupons(), req.param("couponId"));
                if (coupon == null) throw new StandInServer.Refused(404, "优惠券不存在");
                synchronized (mine) {
                    if (find(mine, req.param("couponId")) != null) throw new StandInServer.Refused(1006, "优惠券已领取");
                    mine.add(coupon);
                }
                return null;
            }
            List<JsonObject> claimable = new ArrayList<>();
            for (JsonObject coupon : productCoupons()) {
                if (find(new ArrayList<>(mine), coupon.get("id").getAsString()) == null) claimable.add(coupon);
            }
            return claimable;
        });

        s.route("welfare/productGift", req -> {
            List<JsonObject> mine = claimedGifts.computeIfAbsent(String.valueOf(req.param("userId")),
                    id -> Collections.synchronizedList(new ArrayList<JsonObject>()));
            if ("POST".equals(req.method)) {
                JsonObject gift = find(productGifts(), req.param("giftId"));
                if (gift == null) throw new StandInServer.Refused(404, "礼包不存在");
                synchronized (mine) {
                    if (find(mine, req.param("giftId")) != null) throw new StandInServer.Refused(1007, "礼包已领取");
                    String code = giftCode();
                    gift.addProperty("giftCode", code);
                    mine.add(gift);
                    return code;
                }
            }
            List<JsonObject> claimable = new ArrayList<>();
            for (JsonObject gift : productGifts()) {
                if (find(new ArrayList<>(mine), gift.get("id").getAsString()) == null) claimable.add(gift);
            }
            return claimable;
        });
        s.route("welfare/userGift", req -> {
            List<JsonObject> mine = claimedGifts.get(String.valueOf(req.param("userId")));
            return mine == null ? new ArrayList<JsonObject>() : new ArrayList<>(mine);
        });

        s.route("user/changeDefaultId", req -> {
            JsonObject user = s.users.get(String.valueOf(req.param("userId")));
            if (user == null) throw new StandInServer.Refused(400, "用户不存在");
            JsonObject subUsers = user.getAsJsonObject("subUserResponse");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : subUsers.getAsJsonArray("list")) list.add(e.getAsJsonObject());
            if (find(list, req.param("subUserId")) == null) throw new StandInServer.Refused(400, "小号不存在");
            subUsers.addProperty("defaultId", Integer.parseInt(req.param("subUserId")));
            return null;
        });

        s.route("order/app", req -> {
            List<JsonObject> all = new ArrayList<>(s.records.getOrDefault(String.valueOf(req.param("userId")),
                    Collections.<JsonObject>emptyList()));
            int offset = req.param("offset") == null ? 0 : Integer.parseInt(req.param("offset"));
            int limit = req.param("limit") == null ? 10 : Integer.parseInt(req.param("limit"));
            return all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size()));
        });
    }

    /** The notices of every user, newest first: the float ball shows the first one's text. */
    public static JsonArray notices() {
        JsonArray notices = new JsonArray();
        notices.add(notice("开服活动", "新服开启，登录即送元宝，活动期间充值享双倍返利。", "新活动", "kingKongModule", "我的"));
        notices.add(notice("维护公告", "服务器将于每周二 6:00-8:00 例行维护，请提前下线。", "", "", ""));
        return notices;
    }

    static JsonObject notice(String title, String content, String floatingBallText, String moduleType, String moduleTitle) {
        JsonObject n = new JsonObject();
        n.addProperty("noticeTitle", title);
        n.addProperty("noticeContent", content);
        n.addProperty("noticeType", 1);
        n.addProperty("floatingBallText", floatingBallText);
        n.addProperty("moduleType", moduleType);
        n.addProperty("moduleTitle", moduleTitle);
        return n;
    }

    /** The coupons of the product a user may claim once each (ids apart from ShopRoutes' starting three). */
    static List<JsonObject> productCoupons() {
        List<JsonObject> coupons = new ArrayList<>();
        coupons.add(ShopRoutes.coupon(101, "新人5元券", 500, 0));
        coupons.add(ShopRoutes.coupon(102, "满50减10元", 1000, 5000));
        return coupons;
    }

    static List<JsonObject> productGifts() {
        List<JsonObject> gifts = new ArrayList<>();
        gifts.add(gift(201, "新手礼包", "金币x1000，体力x50"));
        gifts.add(gift(202, "每日礼包", "金币x200"));
        return gifts;
    }

    static JsonObject gift(int id, String name, String content) {
        JsonObject g = new JsonObject();
        g.addProperty("id", id);
        g.addProperty("giftName", name);
        g.addProperty("giftContent", content);
        return g;
    }

    static String giftCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 10; i++) code.append(letters.charAt(random.nextInt(letters.length())));
        return code.toString();
    }

    static JsonObject find(List<JsonObject> items, String id) {
        for (JsonObject item : items) {
            if (item.get("id").getAsString().equals(id)) return item;
        }
        return null;
    }
}
