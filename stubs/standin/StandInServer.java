/*
 * Stand-in for the game platform's server (network/GameApi) and the one-key login service.
 * Plain http on a loopback port (JDK com.sun.net.httpserver), in memory. Started in-process by the
 * example and the tests, or alone through main(). Each area registers its routes in its own file
 * (LoginRoutes, OneKeyRoutes, ShopRoutes, CentreRoutes, AccountRoutes); this core answers
 * product/init/2.5 and user/submitUserData.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class StandInServer {

    /** Answers one path. */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    /** One request: method, path (no leading slash), query, url-encoded form and JSON body. */
    public static class Req {
        public String method, path;
        public Map<String, String> query, form;
        public JsonObject body;

        /** The named parameter from the query, then the form, then the JSON body; null if absent. */
        public String param(String name) {
            if (query.containsKey(name)) return query.get(name);
            if (form.containsKey(name)) return form.get(name);
            JsonElement e = body.get(name);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    /** Thrown by a route to answer {"code":code,"message":message}. */
    public static class Refused extends RuntimeException {
        public final int code;

        public Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Returned by a route to write the JSON as is, with no envelope (one-key service answers). */
    public static class Raw {
        public final Object json;

        public Raw(Object json) {
            this.json = json;
        }
    }

    /** The company (brand) id in the init answer; the SDK sends it back as companyId. */
    public static final int COMPANY_ID = 1;
    /** The one-key login app id the init answer hands the one-key module. */
    public static final String ONE_KEY_APP_ID = "300012345678";
    /** The one-key app id the init answer carries; null leaves the one-key config out (a test sets it). */
    public volatile String oneKeyAppId = ONE_KEY_APP_ID;

    /** Returned by a route to answer an HTML page as is (the coupon page, the WeChat H5 pay page). */
    public static class Page {
        public final String html;

        public Page(String html) {
            this.html = html;
        }
    }

    /** Product ids this server knows; init of any other is refused. */
    static final Set<String> PRODUCTS = new HashSet<>(Arrays.asList("101", "1000"));
    /** Pay type id -> name, the init answer's pay types in order; order records name theirs from it. */
    static final Map<String, String> PAY_TYPES = new LinkedHashMap<>();

    static {
        PAY_TYPES.put("1", "支付宝");
        PAY_TYPES.put("2", "微信");
        PAY_TYPES.put("4", "平台币");
        PAY_TYPES.put("10", "游戏币");
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** userId -> user record (UserInfoBean JSON). */
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    /** phone -> last SMS code issued. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** orderId -> status; 0 = unpaid; only tests set paid. */
    public final Map<String, Integer> orders = new ConcurrentHashMap<>();
    /** Called with each new order id before it is answered; only tests set it, to settle the order. */
    public volatile Consumer<String> onNewOrder = orderId -> { };
    /** userId -> the records (order/app) of the orders order/create/2.2 made for that user, newest first. */
    final Map<String, List<JsonObject>> records = new ConcurrentHashMap<>();
    /** Role data posted to user/submitUserData, in order. */
    public final List<JsonObject> submittedUserData = new CopyOnWriteArrayList<>();

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private ExecutorService executor;

    public static StandInServer start(int port) {
        StandInServer s = new StandInServer();
        try {
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot bind 127.0.0.1:" + port, e);
        }
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.executor);
        s.server.createContext("/", s::serve);
        s.registerCore();
        LoginRoutes.register(s);
        OneKeyRoutes.register(s);
        ShopRoutes.register(s);
        CentreRoutes.register(s);
        AccountRoutes.register(s);
        s.server.start();
        log("started at " + s.baseUrl());
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** path as GameApi writes it, no leading slash: "user/getCode". */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A random 6-digit code for the phone, stored in codes and logged. */
    public String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        log("SMS code for " + phone + ": " + code);
        return code;
    }

    static void log(String line) {
        System.out.println("[standin] " + line);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String answer;
        try {
            Req req = new Req();
            req.method = exchange.getRequestMethod();
            req.path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            req.query = parsePairs(exchange.getRequestURI().getRawQuery());
            String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            req.form = contentType != null && contentType.contains("application/x-www-form-urlencoded")
                    ? parsePairs(text) : new LinkedHashMap<String, String>();
            JsonElement json = text.trim().startsWith("{") ? new JsonParser().parse(text) : null;
            req.body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            log(req.method + " " + req.path + " query=" + req.query + " form=" + req.form + " body=" + req.body);
            answer = answer(req);
        } catch (RuntimeException e) {
            log("error: " + e);
            answer = envelope(500, String.valueOf(e), null).toString();
        }
        String type = "application/json; charset=utf-8";
        if (answer == null) {
            // The pages the init answer links (coupon, module, agreement): a plain page naming itself.
            answer = "<html><body><h3>" + exchange.getRequestURI().getPath() + "</h3></body></html>";
            type = "text/html; charset=utf-8";
        }
        if (answer.startsWith("<html>")) type = "text/html; charset=utf-8";
        log("-> " + answer);
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(Req req) {
        Route route = routes.get(req.path);
        if (route == null && req.path.endsWith(".html")) return null;
        if (route == null) return GSON.toJson(envelope(404, "no such path: " + req.path, null));
        try {
            Object v = route.handle(req);
            if (v instanceof Raw) return GSON.toJson(GSON.toJsonTree(((Raw) v).json));
            if (v instanceof Page) return ((Page) v).html;
            JsonObject e = envelope(200, "ok", GSON.toJsonTree(v));
            return GSON.toJson(e);
        } catch (Refused r) {
            return GSON.toJson(envelope(r.code, r.getMessage(), null));
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        if (data != null) e.add("data", data);
        return e;
    }

    private static Map<String, String> parsePairs(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        try {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                map.put(key, value);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void registerCore() {
        route("product/init/2.5", req -> {
            String productId = req.param("productId");
            if (productId == null || !PRODUCTS.contains(productId))
                throw new Refused(1001, "产品不存在：" + productId);
            return initBean();
        });
        route("user/submitUserData", req -> {
            submittedUserData.add(req.body);
            return null;
        });
    }

    /** The InitBean (bean/InitBean) the SDK reads; nested JSON-in-string fields as the SDK parses them. */
    JsonObject initBean() {
        JsonObject init = new JsonObject();

        JsonObject module = new JsonObject();
        module.addProperty("icon", "");
        module.addProperty("title", "福利中心");
        module.addProperty("url", baseUrl() + "welfare.html?");
        JsonArray modules = new JsonArray();
        modules.add(module);
        JsonObject brand = new JsonObject();
        brand.addProperty("id", COMPANY_ID);
        brand.addProperty("title", "游戏中心");
        brand.addProperty("sdkMainColor", "#3B7DDD");
        brand.addProperty("floatIcon", "");
        brand.addProperty("firstModule", modules.toString());
        brand.addProperty("regAgree", baseUrl() + "agreement.html");
        init.add("companyBrandBean", brand);

        JsonObject setting = new JsonObject();
        setting.addProperty("isOpenOneKeyLogin", 1);
        setting.addProperty("isVerificationCodeFirst", 0);
        JsonArray channels = new JsonArray();
        channels.add(loginChannel(1, "手机登录", setting));
        channels.add(loginChannel(2, "账号登录", null));
        channels.add(loginChannel(3, "快速注册", null));
        init.add("loginChannelList", channels);

        JsonArray payTypes = new JsonArray();
        for (Map.Entry<String, String> t : PAY_TYPES.entrySet()) payTypes.add(payType(Integer.parseInt(t.getKey()), t.getValue()));
        init.add("list", payTypes);

        JsonObject noticeInfo = new JsonObject();
        noticeInfo.addProperty("noticeTitle", "公告");
        noticeInfo.addProperty("noticeContent", "欢迎来到游戏中心，祝您游戏愉快！");
        noticeInfo.addProperty("noticeType", 1);
        JsonObject notice = new JsonObject();
        notice.addProperty("noticeInfo", noticeInfo.toString());
        notice.addProperty("popUpsPosition", 1);
        init.add("notice", notice);

        JsonObject custom = new JsonObject();
        custom.addProperty("QQ", "800012345");
        custom.addProperty("example", "客服时间：每天 9:00-21:00");
        JsonObject customInfo = new JsonObject();
        customInfo.addProperty("customInfo", custom.toString());
        init.add("customInfo", customInfo);

        init.add("homePageAd", null);
        init.addProperty("isMustAuthId", 0);
        init.addProperty("couponUrl", baseUrl() + "coupon.html?");

        JsonObject reporter = new JsonObject();
        JsonObject trackingIo = new JsonObject();
        trackingIo.addProperty("TIO_APPKEY", "standin-tio-appkey");
        trackingIo.addProperty("TIO_CHANNELID", "standin");
        trackingIo.addProperty("TIO_DEBUGMODE", true);
        JsonObject talkingData = new JsonObject();
        talkingData.addProperty("TALKING_APPID", "standin-td-appid");
        talkingData.addProperty("TALKING_CHANNELID", "standin");
        JsonArray trackers = new JsonArray();
        trackers.add(tracker(1, reporter));
        trackers.add(tracker(2, trackingIo));
        trackers.add(tracker(3, talkingData));
        init.add("tFList", trackers);

        if (oneKeyAppId != null) {
            JsonObject oneKey = new JsonObject();
            oneKey.addProperty("appId", oneKeyAppId);
            init.add("wlwxMyApplicationConfig", oneKey);
        }
        return init;
    }

    private static JsonObject loginChannel(int id, String name, JsonObject setting) {
        JsonObject channel = new JsonObject();
        channel.addProperty("id", id);
        channel.addProperty("loginChannelName", name);
        if (setting != null) channel.add("loginSettingInfo", setting);
        return channel;
    }

    private static JsonObject payType(int id, String name) {
        JsonObject payType = new JsonObject();
        payType.addProperty("id", id);
        payType.addProperty("payName", name);
        payType.addProperty("payChannelName", name);
        return payType;
    }

    /** A tracker entry: status 0 = switched on (1 would switch it off). */
    private static JsonObject tracker(int platformId, JsonObject config) {
        JsonObject tracker = new JsonObject();
        tracker.addProperty("tfPlatformId", platformId);
        tracker.addProperty("tfConfigParam", config.toString());
        tracker.addProperty("tfChannelStatus", 0);
        return tracker;
    }

    /** Alone: port args[0] or 8080; prints the base URL and keeps serving. */
    public static void main(String[] args) {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }
}
