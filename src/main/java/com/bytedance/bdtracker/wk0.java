/*
 * Routes the server calls below through one shared instance. Each public a(...) overload packs its
 * arguments with body() and passes a path, a reply type and its callback's two methods to post().
 * post() builds the URL on the calling thread, runs http() on the daemon pool, parses the reply
 * with the shared GSON and posts the outcome to MAIN. The nested callback classes supply empty
 * success methods and logging error methods, so callers override only what they use. Among the
 * calls, only the config call stores what it receives, into yw0 and vl0.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raldeto.playearn.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app server client: HTTP POST with a JSON body to the base URL of {@link #b(Context)}, the
 * device id in the header X-Device-Id. A reply is {"code":0,"msg":"ok","c":{...}}; code 0 reaches
 * the callback's a(reply), any other code a(code, msg) (-7 already claimed, -8 today's limit),
 * and a lost connection a(-1, msg). Requests run on a worker thread, callbacks on the main thread.
 */
public class wk0 {
    private static final String TAG = "wk0";
    private static final wk0 INSTANCE = new wk0();
    static final Gson GSON = new Gson();
    /**
     * Daemon threads let the process exit while requests are still open; the cached pool starts a
     * thread per concurrent request and reuses idle ones, so a slow call does not hold up another.
     */
    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "wk0-io");
        t.setDaemon(true);
        return t;
    });
    /**
     * Replies and network errors are posted here so handlers may touch views; only a URL failure
     * inside post() runs its handler directly on the caller's thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Success half of a request; the public calls pass a method reference to the callback's
     * a(data).
     */
    interface Ok<T> {
        void on(T data);
    }

    /**
     * Failure half: code is the server's non-zero code, or -1 when building the URL, connecting or
     * parsing failed.
     */
    interface Err {
        void on(int code, String msg);
    }

    public static wk0 c() {
        return INSTANCE;
    }

    /** Id of the signed-in user ("" without one). */
    public String a() {
        ul0 user = vl0.b();
        return user == null || user.a == null ? "" : user.a;
    }

    /** Server base URL: System property playearn.server, else the string resource server_base_url. */
    public static String b(Context context) {
        String url = System.getProperty("playearn.server");
        // A blank property counts as unset, and with no context the application from
        // Utils.getApp() supplies the resource.
        if (url == null || url.trim().isEmpty()) {
            Context ctx = context != null ? context : Utils.getApp();
            url = ctx.getString(R.string.server_base_url);
        }
        url = url.trim();
        // The trailing slash lets paths join directly: a base ending in /v1 becomes /v1/, and
        // api/config then resolves under it.
        return url.endsWith("/") ? url : url + "/";
    }

    /** A random id kept for this install, so the server keeps one user per device. */
    static synchronized String deviceId() {
        // Synchronized so that two first requests on different pool threads cannot each create and
        // store a different id.
        String id = SPStaticUtils.getString("core_device_id", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            SPStaticUtils.put("core_device_id", id);
        }
        return id;
    }

    static Map<String, Object> body(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Arguments alternate key and value, so body("page", 2) gives {page: 2}; an odd last key
        // is dropped, a repeated key keeps its last value, and insertion order becomes the JSON
        // order.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** POSTs JSON to url and returns the reply text. */
    static String http(String url, String json) throws IOException {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        try {
            // A stalled connect or read throws an IOException after 10 or 15 seconds, which post
            // reports as -1.
            con.setConnectTimeout(10000);
            con.setReadTimeout(15000);
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            con.setRequestProperty("X-Device-Id", deviceId());
            try (OutputStream out = con.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            int status = con.getResponseCode();
            // From status 400 on, the error stream is read, so a JSON error body with code and msg
            // still reaches post; with no body at all, the status becomes the IOException message.
            InputStream in = status < 400 ? con.getInputStream() : con.getErrorStream();
            if (in == null) {
                throw new IOException("HTTP " + status);
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            in.close();
            return buf.toString("UTF-8");
        } finally {
            // Runs on success and on every exception, releasing the connection.
            con.disconnect();
        }
    }

    /** Sends a request; data only = the reply's "c" is the bean, else the whole reply is. */
    <T> void post(Context context, String path, Map<String, Object> body, Class<T> type, boolean dataOnly,
                  Ok<T> ok, Err err) {
        final String url;
        try {
            // Resolved on the caller's thread: a failure here, such as a missing resource, reaches
            // err at once, before post returns and without the main-thread hop.
            url = b(context) + path;
        } catch (RuntimeException e) {
            err.on(-1, String.valueOf(e.getMessage()));
            return;
        }
        IO.execute(() -> {
            try {
                // A body that is not a JSON object throws here and ends in the catch as -1.
                JsonObject root = JsonParser.parseString(http(url, GSON.toJson(body))).getAsJsonObject();
                // A reply without code counts as success.
                int code = root.has("code") ? root.get("code").getAsInt() : 0;
                if (code != 0) {
                    // A missing or JSON-null msg is passed on as an empty string.
                    String msg = root.has("msg") && !root.get("msg").isJsonNull() ? root.get("msg").getAsString() : "";
                    MAIN.post(() -> err.on(code, msg));
                    return;
                }
                // With dataOnly, the bean is built from c alone, so the WeChat calls map it
                // straight into ul0; otherwise the whole reply fills a wrapper whose c field holds
                // the data, as the config call reads reply.c. A missing or null element hands null
                // to ok.
                JsonElement data = dataOnly ? root.get("c") : root;
                T reply = data == null || data.isJsonNull() ? null : GSON.fromJson(data, type);
                MAIN.post(() -> ok.on(reply));
            } catch (Exception e) {
                // Parse, Gson and I/O failures all land here; they are logged with the path and
                // reach err as -1 with the exception message.
                Log.w(TAG, path + " failed", e);
                MAIN.post(() -> err.on(-1, "网络异常: " + e.getMessage()));
            }
        });
    }

    /** Fetches the config with the device's user; keeps both before the callback runs. */
    public void a(Context context, h0 callback) {
        // The body is empty; the server identifies the device from the X-Device-Id header.
        post(context, "api/config", body(), gl0.class, false, reply -> {
            if (reply != null && reply.c != null) {
                // The config and the user are stored before the callback runs, so code in it that
                // reads yw0.b() or vl0.b() sees the new values; the balances d and e are saved
                // only together with a user.
                if (reply.c.c != null) {
                    yw0.a(reply.c.c);
                }
                if (reply.c.b != null) {
                    vl0.a(reply.c.b);
                    vl0.a(reply.c.d, reply.c.e);
                }
            }
            callback.a(reply);
        }, callback::a);
    }

    /** Claims coins for a task (type 0); the reply holds the claim's record id. */
    public void a(Context context, String taskId, int coin, int type, q0 callback) {
        post(context, "api/task/claim", body("task_id", taskId, "coin", coin, "type", type),
                ll0.class, false, callback::a, callback::a);
    }

    /** Doubles a recorded claim once (type 2). */
    public void a(Context context, String taskId, String recordId, int type, f0 callback) {
        post(context, "api/task/double", body("task_id", taskId, "record_id", recordId, "type", type),
                fl0.class, false, callback::a, callback::a);
    }

    /** A page (from 1) of the user's claim records of a task, newest first. */
    public void a(Context context, String taskId, int page, j0 callback) {
        post(context, "api/task/records", body("task_id", taskId, "page", page),
                jl0.class, false, callback::a, callback::a);
    }

    public void a(Context context, i0 callback) {
        post(context, "api/pet/info", body(), il0.class, false, callback::a, callback::a);
    }

    public void a(Context context, s0 callback) {
        post(context, "api/ab", body(), nl0.class, false, callback::a, callback::a);
    }

    /** Binds the WeChat account of an auth code to the user. */
    public void a(Context context, String appId, String code, y callback) {
        post(context, "api/wechat/bind", body("app_id", appId, "code", code),
                ul0.class, true, callback::a, callback::a);
    }

    /** Authorises the bound WeChat account again with a new auth code. */
    public void a(Context context, String appId, String code, z callback) {
        post(context, "api/wechat/auth", body("app_id", appId, "code", code),
                ul0.class, true, callback::a, callback::a);
    }

    public void a(Context context, t0 callback) {
        post(context, "api/withdraw/config", body(), ol0.class, false, callback::a, callback::a);
    }

    public void a(Context context, String taskId, String name, String idCard, String phone, String remark,
                  o0 callback) {
        post(context, "api/withdraw", body("task_id", taskId, "name", name, "id_card", idCard, "phone", phone,
                "remark", remark), ql0.class, false, callback::a, callback::a);
    }

    /** Second withdraw step for an order. */
    public void a(Context context, String orderId, String token, l0 callback) {
        post(context, "api/withdraw/confirm", body("order_id", orderId, "token", token),
                al0.class, false, callback::a, callback::a);
    }

    public void a(Context context, k0 callback) {
        post(context, "api/withdraw/records", body(), pl0.class, false, callback::a, callback::a);
    }

    static void fail(String what, int code, String msg) {
        Log.w(TAG, what + " failed: " + code + " " + msg);
    }

    /**
     * Each callback class pairs an empty success method with an error method that only logs
     * through fail(); subclasses such as zh0, which extends s0, override the methods and call
     * super to keep the log.
     */
    public static class q0 {
        public void a(ll0 data) {
        }

        public void a(int code, String msg) {
            fail("claim", code, msg);
        }
    }

    public static class f0 {
        public void a(fl0 data) {
        }

        public void a(int code, String msg) {
            fail("double", code, msg);
        }
    }

    public static class h0 {
        public void a(gl0 data) {
        }

        public void a(int code, String msg) {
            fail("config", code, msg);
        }
    }

    public static class i0 {
        public void a(il0 data) {
        }

        public void a(int code, String msg) {
            fail("pet info", code, msg);
        }
    }

    public static class s0 {
        public void a(nl0 data) {
        }

        public void a(int code, String msg) {
            fail("ab group", code, msg);
        }
    }

    public static class y {
        public void a(ul0 data) {
        }

        public void a(int code, String msg) {
            fail("wechat bind", code, msg);
        }
    }

    public static class z {
        public void a(ul0 data) {
        }

        public void a(int code, String msg) {
            fail("wechat auth", code, msg);
        }
    }

    public static class t0 {
        public void a(ol0 data) {
        }

        public void a(int code, String msg) {
            fail("withdraw config", code, msg);
        }
    }

    public static class o0 {
        public void a(ql0 data) {
        }

        public void a(int code, String msg) {
            fail("withdraw", code, msg);
        }
    }

    public static class l0 {
        public void a(al0 data) {
        }

        public void a(int code, String msg) {
            fail("withdraw confirm", code, msg);
        }
    }

    public static class k0 {
        public void a(pl0 data) {
        }

        public void a(int code, String msg) {
            fail("withdraw records", code, msg);
        }
    }

    public static class j0 {
        public void a(jl0 data) {
        }

        public void a(int code, String msg) {
            fail("task records", code, msg);
        }
    }
}
