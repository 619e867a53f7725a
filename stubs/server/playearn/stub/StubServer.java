// Stand-in for the app's own server (not the real one): a small HTTP + JSON server on loopback
// that does the work of every request wk0, nx0, ay and di0 make, with in-memory state per device
// (header X-Device-Id). Requests are POST with a JSON body; replies are
// {"code":0,"msg":"ok","c":{...}} or {"code":<negative>,"msg":"..."} (-7 already claimed,
// -8 today's limit). GET /img/<name>.png serves a plain generated picture.
package playearn.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class StubServer {
    static final long DAY = 24L * 60 * 60 * 1000;
    static final int DRAWS_PER_DAY = 12;
    private static final Gson GSON = new Gson();

    /** The money-mode switch the config hands out ("1" on). */
    public volatile String moneyMode = "1";

    private final HttpServer http;
    private final Random random = new Random();
    private final Map<String, User> users = new HashMap<>();
    /** Task id to {min coins, max coins, daily limit (0 none), once}. */
    private final Map<String, int[]> tasks = new LinkedHashMap<>();
    /** New-user tasks: key to {new-user coins, repeatable coins}. */
    private final Map<String, int[]> newTasks = new LinkedHashMap<>();
    /** Withdraw task id to yuan. */
    private final Map<String, Double> withdraws = new LinkedHashMap<>();
    private final JsonArray events = new JsonArray();
    private int nextUser = 10001;
    private int nextRecord = 1;

    static final class User {
        String device, id, nick, avatar, openid = "", unionid, createdAt, loginAt, group, day = "";
        int total, today, petLevel = 1, petProgress, coupons;
        boolean petPacket, newUserWithdrawn;
        final Map<String, Integer> dayCounts = new HashMap<>();
        final Set<String> onceDone = new HashSet<>();
        final Map<String, Claim> claims = new LinkedHashMap<>();
        final List<Order> orders = new ArrayList<>();
        final Map<String, Integer> draws = new HashMap<>();
        final List<String> prizes = new ArrayList<>();
        final Set<String> behaviour = new HashSet<>();
    }

    static final class Claim {
        String id, task, time;
        int coin, cash;
        boolean doubled;
    }

    static final class Order {
        String id, token, time, reason = "";
        double yuan;
        int status;
        boolean confirmed;
    }

    private StubServer(int port) throws IOException {
        int[][] t = {{3000, 3000, 1, 1}, {500, 500, 3, 0}, {50, 100, 20, 0}, {100, 200, 40, 0}, {100, 200, 40, 0},
                {300, 500, 10, 0}, {50, 100, 20, 0}, {20, 80, 20, 0}, {20, 80, 28, 0}, {100, 300, 24, 0},
                {200, 200, 5, 0}, {300, 500, 10, 0}, {1000, 1000, 1, 1}};
        String[] ids = {"novice_gift", "box", "clock_makeup", "clock", "pet_task", "pet_redpacket", "pet_makeup",
                "float_coin", "pet_float", "red_envelope", "account_record", "video_task", "share_task"};
        for (int i = 0; i < ids.length; i++) {
            tasks.put(ids[i], t[i]);
        }
        String[] keys = {"card", "wheel", "idiom", "event", "account", "game", "bind", "remind", "video", "share", "phone"};
        int[][] coins = {{1000, 5000}, {1000, 3000}, {800, 2000}, {1000, 10000}, {500, 500}, {1000, 5000},
                {2000, 2000}, {500, 500}, {300, 500}, {1000, 1000}, {2000, 2000}};
        for (int i = 0; i < keys.length; i++) {
            newTasks.put(keys[i], coins[i]);
            tasks.put("new_" + keys[i], new int[]{coins[i][0], coins[i][0], 1, 1});
        }
        for (String w : new String[]{"no_limit_100", "no_limit_200", "no_limit_500", "newuser_0.3", "newuser_1",
                "newuser_50", "newuser_80"}) {
            withdraws.put(w, Double.parseDouble(w.substring(w.lastIndexOf('_') + 1)));
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread th = new Thread(r, "stub-server");
            th.setDaemon(true);
            return th;
        }));
        http.createContext("/", this::handle);
        events.add(event());
    }

    /** Starts a server on a loopback port (0 = any free one). */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8686);
        System.out.println("Stand-in server on http://127.0.0.1:" + server.port() + "/");
    }

    private String base() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path));
                return;
            }
            JsonObject in = new JsonObject();
            byte[] raw = readAll(ex.getRequestBody());
            if (raw.length > 0) {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    in = e.getAsJsonObject();
                }
            }
            String device = ex.getRequestHeaders().getFirst("X-Device-Id");
            JsonObject out;
            if (device == null || device.isEmpty()) {
                out = error(-400, "缺少设备号");
            } else {
                synchronized (this) {
                    out = route(path.replaceFirst("^/+", ""), in, user(device));
                }
            }
            send(ex, out == null ? 404 : 200, "application/json; charset=utf-8",
                    GSON.toJson(out == null ? error(-404, "not found") : out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(error(-500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject route(String path, JsonObject in, User u) {
        switch (path) {
            case "api/config": return config(u);
            case "api/task/claim": return claim(u, str(in, "task_id"), num(in, "coin"), 0);
            case "api/task/double": return doubleClaim(u, str(in, "record_id"), false);
            case "api/task/records": return records(u, str(in, "task_id"), num(in, "page"));
            case "api/pet/info": return ok(obj("a", u.petLevel, "b", u.petProgress, "c", u.petPacket));
            case "api/ab": return ok(obj("a", u.group));
            case "api/wechat/bind": return wechat(u, str(in, "code"), true);
            case "api/wechat/auth": return wechat(u, str(in, "code"), false);
            case "api/withdraw/config": return withdrawConfig(u);
            case "api/withdraw": return withdraw(u, str(in, "task_id"), str(in, "name"), str(in, "id_card"));
            case "api/withdraw/confirm": return confirm(u, str(in, "order_id"), str(in, "token"));
            case "api/withdraw/records": return withdrawRecords(u);
            case "api/account/reward":
                return num(in, "op_type") == 3 ? doubleClaim(u, str(in, "record_id"), true)
                        : claim(u, str(in, "task_id"), num(in, "coin"), num(in, "cash"));
            case "api/ad/behavior": return behaviour(u, in);
            case "api/activity/draw": return draw(u, str(in, "activity_id"));
            default: return null;
        }
    }

    // ---- users and coins

    private User user(String device) {
        User u = users.get(device);
        if (u == null) {
            u = new User();
            u.device = device;
            u.id = String.valueOf(nextUser++);
            u.nick = "用户" + u.id;
            u.avatar = "";
            u.createdAt = now();
            u.loginAt = u.createdAt;
            u.group = Integer.parseInt(u.id) % 2 == 0 ? "B" : "A";
            users.put(device, u);
        }
        String today = now().substring(0, 10);
        if (!today.equals(u.day)) {
            u.day = today;
            u.today = 0;
            u.dayCounts.clear();
        }
        return u;
    }

    private JsonObject userJson(User u, String loginTime) {
        return obj("a", u.id, "b", u.nick, "c", u.avatar, "e", u.openid, "h", loginTime, "i", u.unionid);
    }

    private void credit(User u, int coins) {
        u.total += coins;
        u.today += coins;
    }

    private JsonObject balance(JsonObject o, User u) {
        o.addProperty("c", u.total);
        o.addProperty("d", u.today);
        return o;
    }

    // ---- config

    private JsonObject config(User u) {
        String previous = u.loginAt;
        u.loginAt = now();
        JsonObject cfg = new JsonObject();
        cfg.add("c", obj("a", tasks.get("novice_gift")[0], "b", "0.3",
                "c", 2000, "d", "0.2", "e", 2000, "f", "0.2", "g", array("novice_gift")));
        JsonObject nt = new JsonObject();
        String letters = "abcdefghijk";
        int i = 0;
        for (Map.Entry<String, int[]> e : newTasks.entrySet()) {
            nt.add(String.valueOf(letters.charAt(i++)), obj("a", e.getValue()[0], "b", e.getValue()[1], "c", "new_" + e.getKey()));
        }
        cfg.add("i", nt);
        cfg.add("t", GSON.toJsonTree(tasks));
        cfg.add("s", new JsonObject());
        cfg.add("n", obj("coin_rate", 10000, "float_reset_minutes", 5, "account_cash", 0));
        cfg.add("e", events);
        cfg.add("l", GSON.toJsonTree(new int[]{1, 2}));
        return ok(obj("a", moneyMode, "b", userJson(u, previous), "c", cfg, "d", u.total, "e", u.today));
    }

    private JsonObject event() {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        start.add(Calendar.DAY_OF_MONTH, -1);
        JsonArray prizes = new JsonArray();
        String[][] p = {{"LUCKY_BOX", "福袋"}, {"COIN_88", "88金币"}, {"COIN_288", "288金币"}, {"CASHCOUPON", "提现券"},
                {"IPHONE_PIECE", "iPhone 11 Pro Max碎片"}, {"WATCH_PIECE", "智能手表碎片"}, {"EARPHONE_PIECE", "蓝牙耳机碎片"},
                {"POWERBANK_PIECE", "充电宝碎片"}, {"SPEAKER_PIECE", "智能音箱碎片"}, {"THANKS", "谢谢参与"}};
        for (String[] x : p) {
            prizes.add(obj("a", x[0], "b", x[1]));
        }
        JsonObject images = new JsonObject();
        for (String k : new String[]{"act_bg_title", "act_title", "wheel_start_btn", "pic_jiqi", "coin_tip_pic"}) {
            images.addProperty(k, base() + "img/" + k + ".png");
        }
        return obj("a", "夏日幸运大转盘", "b", "1. 活动期间每天可抽奖12次；\n2. 抽奖4天后开启兑奖；\n3. 集齐碎片可兑换对应奖品。",
                "c", start.getTimeInMillis(), "d", true, "f", obj("a", "unit_feed_event", "b", "unit_interstitial_event"),
                "i", "1019", "j", prizes, "k", obj("c", "#FF6A3D", "d", "#FFB347", "g", "#FFFFFF", "h", "#FFE400"),
                "l", images);
    }

    // ---- task claims

    private JsonObject claim(User u, String taskId, int coin, int cash) {
        int[] t = tasks.get(taskId);
        if (t == null) {
            return error(-2, "未知任务");
        }
        if (coin < t[0] || coin > t[1]) {
            return error(-3, "金币数量不符");
        }
        if (t[3] == 1 && u.onceDone.contains(taskId)) {
            return error(-7, "已经领取过了");
        }
        int count = u.dayCounts.getOrDefault(taskId, 0);
        if (t[2] > 0 && count >= t[2]) {
            return error(-8, "今日已达上限");
        }
        if (taskId.equals("pet_redpacket")) {
            if (!u.petPacket) {
                return error(-7, "红包已领取");
            }
            u.petPacket = false;
        }
        if (taskId.equals("pet_task") || taskId.equals("pet_makeup")) {
            u.petProgress += 20;
            if (u.petProgress >= 100) {
                u.petProgress -= 100;
                u.petLevel++;
                u.petPacket = true;
            }
        }
        Claim c = new Claim();
        c.id = "R" + (nextRecord++);
        c.task = taskId;
        c.coin = coin;
        c.cash = cash;
        c.time = now();
        u.claims.put(c.id, c);
        u.dayCounts.put(taskId, count + 1);
        if (t[3] == 1) {
            u.onceDone.add(taskId);
        }
        credit(u, coin);
        return ok(balance(obj("a", obj("a", c.id), "b", coin), u));
    }

    private JsonObject doubleClaim(User u, String recordId, boolean withRecord) {
        Claim c = recordId == null ? null : u.claims.get(recordId);
        if (c == null) {
            return error(-3, "记录不存在");
        }
        if (c.doubled) {
            return error(-7, "已经翻倍过了");
        }
        c.doubled = true;
        credit(u, c.coin);
        JsonObject o = balance(obj("b", c.coin), u);
        if (withRecord) {
            o.add("a", obj("a", c.id));
        }
        return ok(o);
    }

    private JsonObject records(User u, String taskId, int page) {
        List<Claim> list = new ArrayList<>();
        for (Claim c : u.claims.values()) {
            if (c.task.equals(taskId)) {
                list.add(0, c);
            }
        }
        JsonArray a = new JsonArray();
        int from = Math.max(0, page - 1) * 20;
        for (int i = from; i < Math.min(list.size(), from + 20); i++) {
            a.add(obj("a", list.get(i).id, "b", list.get(i).time, "c", list.get(i).coin));
        }
        return ok(obj("a", a));
    }

    // ---- WeChat: the phone's WeChat account is one per device; an auth code works once

    private final Set<String> usedCodes = new HashSet<>();

    private JsonObject wechat(User u, String code, boolean bind) {
        if (code == null || code.trim().isEmpty()) {
            return error(-4, "授权码无效");
        }
        if (!usedCodes.add(code)) {
            return error(-5, "授权码已使用");
        }
        String openid = "o" + Integer.toHexString(u.device.hashCode());
        if (bind) {
            if (!u.openid.isEmpty() && !u.openid.equals(openid)) {
                return error(-7, "已绑定其他微信");
            }
            u.openid = openid;
            u.unionid = "u" + Integer.toHexString(openid.hashCode());
            u.nick = "微信用户" + u.id.substring(u.id.length() - 4);
            u.avatar = base() + "img/avatar_" + u.id + ".png";
        } else if (u.openid.isEmpty()) {
            return error(-6, "请先绑定微信");
        } else if (!u.openid.equals(openid)) {
            return error(-4, "微信账号与绑定的不一致");
        }
        return ok(userJson(u, u.loginAt));
    }

    // ---- withdraw

    private JsonObject withdrawConfig(User u) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Double> w : withdraws.entrySet()) {
            if (w.getKey().startsWith("newuser_")) {
                list.add(obj("a", w.getKey(), "b", !u.newUserWithdrawn && u.total >= cost(w.getValue())
                        && (w.getValue() < 50 || u.coupons > 0)));
            }
        }
        return ok(obj("a", u.group, "b", u.coupons, "c", list));
    }

    private static int cost(double yuan) {
        return (int) Math.round(yuan * 10000);
    }

    private JsonObject withdraw(User u, String taskId, String name, String idCard) {
        Double yuan = withdraws.get(taskId);
        if (yuan == null) {
            return error(-2, "未知提现项");
        }
        if (u.openid.isEmpty()) {
            return error(-6, "请先绑定微信");
        }
        boolean newUser = taskId.startsWith("newuser_");
        if (newUser && u.newUserWithdrawn) {
            return error(-7, "新人提现已使用");
        }
        int coins = cost(yuan);
        JsonObject o = obj("a", 0, "b", u.total, "c", u.today, "d", "", "f", "");
        String id = idCard == null ? "" : idCard.trim();
        if (name == null || name.trim().isEmpty() || (id.length() != 15 && id.length() != 18)
                || (newUser && yuan >= 50 && u.coupons <= 0)) {
            o.addProperty("e", 2);
            return ok(o);
        }
        if (coins > u.total) {
            o.addProperty("e", 9);
            return ok(o);
        }
        u.total -= coins;
        Order order = new Order();
        order.id = "W" + (nextRecord++);
        order.yuan = yuan;
        order.time = now();
        order.token = UUID.randomUUID().toString().substring(0, 8);
        if (newUser) {
            u.newUserWithdrawn = true;
            if (yuan >= 50) {
                u.coupons--;
            }
            order.status = 2;
            order.confirmed = true;
        } else {
            order.status = 1;
        }
        u.orders.add(0, order);
        o = obj("a", coins, "b", u.total, "c", u.today, "d", order.id, "e", newUser ? 1 : 3,
                "f", newUser ? "" : order.token);
        return ok(o);
    }

    private JsonObject confirm(User u, String orderId, String token) {
        for (Order o : u.orders) {
            if (o.id.equals(orderId)) {
                if (o.confirmed) {
                    return ok(obj("a", 4, "b", "订单已提交，请勿重复提交"));
                }
                if (!o.token.equals(token)) {
                    return ok(obj("a", 5, "b", "订单校验失败"));
                }
                o.confirmed = true;
                o.status = 4;
                return ok(obj("a", 100, "b", "提现成功"));
            }
        }
        return error(-3, "订单不存在");
    }

    private JsonObject withdrawRecords(User u) {
        JsonArray a = new JsonArray();
        for (Order o : u.orders) {
            a.add(obj("a", o.yuan, "b", o.time, "c", o.status, "d", o.reason));
        }
        return ok(obj("a", a));
    }

    // ---- ad-behaviour uploads (kept once per record id and time)

    private JsonObject behaviour(User u, JsonObject in) {
        int added = 0;
        if (in.has("records") && in.get("records").isJsonArray()) {
            for (JsonElement e : in.getAsJsonArray("records")) {
                if (e.isJsonObject() && u.behaviour.add(str(e.getAsJsonObject(), "id") + "@"
                        + str(e.getAsJsonObject(), "timestamp"))) {
                    added++;
                }
            }
        }
        return ok(obj("a", added, "b", u.behaviour.size()));
    }

    // ---- lucky draw

    private JsonObject draw(User u, String activityId) {
        JsonObject ev = null;
        for (JsonElement e : events) {
            if (e.getAsJsonObject().get("i").getAsString().equals(activityId)) {
                ev = e.getAsJsonObject();
            }
        }
        if (ev == null) {
            return error(-2, "活动不存在");
        }
        long start = ev.get("c").getAsLong();
        long now = System.currentTimeMillis();
        if (now < start) {
            return error(-10, "活动未开始");
        }
        if (now >= start + 4 * DAY) {
            return error(-11, "抽奖已结束");
        }
        String key = activityId + "@" + u.day;
        int count = u.draws.getOrDefault(key, 0);
        if (count >= DRAWS_PER_DAY) {
            return error(-8, "今日抽奖次数已用完");
        }
        JsonArray prizes = ev.getAsJsonArray("j");
        // Only group B's wheel shows a cash coupon.
        String type;
        do {
            type = prizes.get(random.nextInt(prizes.size())).getAsJsonObject().get("a").getAsString();
        } while (type.equals("CASHCOUPON") && !"B".equals(u.group));
        int open = 0;
        if (type.startsWith("COIN_")) {
            credit(u, Integer.parseInt(type.substring(5)));
            open = 1;
        } else if (type.equals("LUCKY_BOX")) {
            credit(u, 50 + random.nextInt(151));
            open = 1;
        } else if (type.equals("CASHCOUPON")) {
            u.coupons++;
        } else if (!type.equals("THANKS")) {
            u.prizes.add(type);
        }
        u.draws.put(key, count + 1);
        return ok(obj("a", type, "b", open, "c", count + 1, "d", u.total, "e", u.today));
    }

    // ---- helpers

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject ok(JsonObject data) {
        JsonObject o = obj("code", 0, "msg", "ok");
        o.add("c", data);
        return o;
    }

    private static JsonObject error(int code, String msg) {
        return obj("code", code, "msg", msg);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v != null) {
                o.add((String) kv[i], GSON.toJsonTree(v));
            }
        }
        return o;
    }

    private static JsonArray array(String... items) {
        JsonArray a = new JsonArray();
        for (String s : items) {
            a.add(s);
        }
        return a;
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    private static int num(JsonObject o, String k) {
        try {
            return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                img.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
