/*
 * Stand-in for the game platform server's pay answers (not the real server, and no billing): the
 * discount (order/getDiscount/2.2, 9折 for everyone), the user's coupons (welfare/userCoupon; each
 * user starts with three), orders (order/create/2.2, each kept among the user's records), their
 * status (order/status: an order stays unpaid, 0, unless a test marks it paid in
 * StandInServer.orders), the SMS-code need for coin pay
 * (user/getCodeStatus: always needed), and the two pages the pay screen opens: the coupon picker
 * (coupon.html, calls the SDK's sdkBridge.chooseCoupon) and the WeChat H5 pay page (wxpay.html,
 * redirects to weixin://wap/pay).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class ShopRoutes {
    /** The discount every user gets, in percent (100 = none). */
    static final int DISCOUNT = 90;

    private static final Map<StandInServer, Map<String, List<JsonObject>>> COUPONS =
            Collections.synchronizedMap(new WeakHashMap<StandInServer, Map<String, List<JsonObject>>>());
    private static final AtomicInteger ORDER_NO = new AtomicInteger(1000);

    static void register(StandInServer s) {
        s.route("order/getDiscount/2.2", req -> DISCOUNT);
        s.route("welfare/userCoupon", req -> userCoupons(s, req.param("userId")));
        s.route("user/getCodeStatus", req -> {
            throw new StandInServer.Refused(1005, "需要短信验证");
        });
        s.route("order/create/2.2", req -> createOrder(s, req));
        s.route("order/status", req -> {
            Integer status = s.orders.get(String.valueOf(req.param("orderId")));
            if (status == null) throw new StandInServer.Refused(1004, "订单不存在");
            return status;
        });
        s.route("coupon.html", req -> couponPage(s, req));
        s.route("wxpay.html", req -> new StandInServer.Page("<html><head><title>微信支付</title></head><body>"
                + "<p>正在打开微信支付…</p><script>location.href='weixin://wap/pay?prepayid=" + req.param("orderId")
                + "';</script></body></html>"));
    }

    /** The user's coupons (a user seen first gets three); CentreRoutes may add claimed ones. */
    static List<JsonObject> userCoupons(StandInServer s, String userId) {
        Map<String, List<JsonObject>> byUser;
        synchronized (COUPONS) {
            byUser = COUPONS.get(s);
            if (byUser == null) {
                byUser = new ConcurrentHashMap<>();
                COUPONS.put(s, byUser);
            }
        }
        return byUser.computeIfAbsent(String.valueOf(userId), id -> {
            List<JsonObject> list = Collections.synchronizedList(new ArrayList<JsonObject>());
            list.add(coupon(1, "无门槛5角券", 50, 0));
            list.add(coupon(2, "满30减5元", 500, 3000));
            list.add(coupon(3, "满100减20元", 2000, 10000));
            return list;
        });
    }

    static JsonObject coupon(int id, String name, int amount, int ruleAmount) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("couponName", name);
        c.addProperty("amount", amount);
        c.addProperty("ruleAmount", ruleAmount);
        c.addProperty("couponUseType", 1);
        c.addProperty("endTime", System.currentTimeMillis() / 1000 + 30L * 24 * 3600);
        return c;
    }

    /**
     * data by payChannelId: 1 an Alipay order string, 2 {orderId, h5Web_url}, 4 / 10 the new
     * platform / game coin balance when it covers realAmount (SMS code checked when sent). A coupon
     * must be one the user holds. An order whose realAmount is 0 is kept unpaid and refused as such
     * unless a test settles it.
     */
    private static Object createOrder(StandInServer s, StandInServer.Req req) {
        int realAmount = Integer.parseInt(req.param("realAmount"));
        String payChannelId = req.param("payChannelId");
        String couponId = req.param("couponId");
        if (couponId != null && CentreRoutes.find(new ArrayList<>(userCoupons(s, req.param("userId"))), couponId) == null)
            throw new StandInServer.Refused(1008, "优惠券不存在");
        String orderId = "SO" + ORDER_NO.incrementAndGet();
        if (realAmount == 0) {
            open(s, req, orderId);
            if (s.orders.get(orderId) != 1) throw new StandInServer.Refused(1009, "订单未支付");
            return "0";
        }
        if ("1".equals(payChannelId)) {
            open(s, req, orderId);
            return "out_trade_no=" + orderId + "&total_amount=" + realAmount / 100.0 + "&subject=" + req.param("goodsName");
        }
        if ("2".equals(payChannelId)) {
            open(s, req, orderId);
            JsonObject wx = new JsonObject();
            wx.addProperty("orderId", orderId);
            wx.addProperty("h5Web_url", s.baseUrl() + "wxpay.html?orderId=" + orderId);
            return wx.toString();
        }
        if ("4".equals(payChannelId) || "10".equals(payChannelId)) {
            JsonObject user = s.users.get(String.valueOf(req.param("userId")));
            if (user == null) throw new StandInServer.Refused(400, "用户不存在");
            String code = req.param("code");
            if (code != null && !code.equals(s.codes.get(req.param("phone"))))
                throw new StandInServer.Refused(400, "验证码错误");
            String field = "4".equals(payChannelId) ? "userCoin" : "userGameCoin";
            int balance = user.has(field) ? user.get(field).getAsInt() : 0;
            if (balance < realAmount)
                throw new StandInServer.Refused(1002, "4".equals(payChannelId) ? "平台币余额不足" : "游戏币余额不足");
            user.addProperty(field, balance - realAmount);
            record(s, req, orderId);
            return String.valueOf(balance - realAmount);
        }
        throw new StandInServer.Refused(1003, "不支持的支付方式");
    }

    /** A new unpaid order, recorded, then handed to StandInServer.onNewOrder. */
    private static void open(StandInServer s, StandInServer.Req req, String orderId) {
        s.orders.put(orderId, 0);
        record(s, req, orderId);
        s.onNewOrder.accept(orderId);
    }

    /** The order as a record of order/app, first among the user's. */
    private static void record(StandInServer s, StandInServer.Req req, String orderId) {
        JsonObject r = new JsonObject();
        r.addProperty("orderId", orderId);
        r.addProperty("goodsName", req.param("goodsName"));
        r.addProperty("amount", Integer.parseInt(req.param("amount")));
        r.addProperty("payTypeName", StandInServer.PAY_TYPES.get(req.param("payChannelId")));
        r.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        s.records.computeIfAbsent(String.valueOf(req.param("userId")), id -> new CopyOnWriteArrayList<JsonObject>()).add(0, r);
    }

    /** Lists the user's coupons usable for Money (fen); tapping one hands it to the SDK. */
    private static StandInServer.Page couponPage(StandInServer s, StandInServer.Req req) {
        int money = Integer.parseInt(req.param("Money"));
        JsonArray usable = new JsonArray();
        for (JsonObject c : new ArrayList<>(userCoupons(s, req.param("userId")))) {
            if (c.get("ruleAmount").getAsInt() <= money) usable.add(c);
        }
        StringBuilder html = new StringBuilder("<html><head><title>选择优惠券</title></head><body><script>var coupons = ")
                .append(usable).append(";</script>");
        for (int i = 0; i < usable.size(); i++) {
            JsonObject c = usable.get(i).getAsJsonObject();
            html.append("<p><button onclick='sdkBridge.chooseCoupon(JSON.stringify(coupons[").append(i).append("]))'>")
                    .append(c.get("couponName").getAsString()).append(" ￥").append(c.get("amount").getAsInt() / 100.0)
                    .append("</button></p>");
        }
        if (usable.size() == 0) html.append("<p>暂无可用优惠券</p>");
        return new StandInServer.Page(html.append("</body></html>").toString());
    }
}
