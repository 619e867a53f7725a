package com.talrarel.earnmoney;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** Steps shared by the earn-money screen tests (the app's start, dialogs and WeChat are Host's): a user of an A/B group, started screens. */
public final class EarnFlow {

    private EarnFlow() {
    }

    /** Takes as install id one whose user on the stand-in server is in the group, as an earlier install would. */
    public static void userInGroup(String group) {
        for (int i = 0; i < 4; i++) {
            String device = UUID.randomUUID().toString();
            JsonObject reply = post("api/ab", device, "{}");
            if (group.equals(reply.getAsJsonObject("c").get("a").getAsString())) {
                SPStaticUtils.put("core_device_id", device);
                return;
            }
        }
        throw new AssertionError("no user in group " + group);
    }

    /** POSTs JSON to the stand-in server as the device and returns the reply. */
    public static JsonObject post(String path, String device, String json) {
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(System.getProperty("playearn.server") + path).openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setRequestProperty("X-Device-Id", device);
            try (OutputStream out = con.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = con.getInputStream()) {
                in.transferTo(buf);
            }
            return JsonParser.parseString(buf.toString("UTF-8")).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The latest start of an activity of that class (other starts on the way are dropped). */
    public static Intent started(Class<?> type) {
        Intent intent;
        Intent found = null;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                found = intent;
            }
        }
        if (found == null) {
            throw new AssertionError("not started: " + type.getSimpleName());
        }
        return found;
    }

    /** Runs the main looper, moving its clock, until the condition holds (server replies come from another thread). */
    public static void runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
