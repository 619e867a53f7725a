/*
 * Turns ad-behaviour records into a JSON body and posts it on a background thread, so the caller
 * never waits on the network. Null or empty input sends nothing.
 */
package com.bytedance.bdtracker;

import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.raldeto.playearn.analysis.db.entity.AdBehaviorRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Uploads ad-behaviour records as {"records":[{column: value, ...}]} to baseUrl + api/ad/behavior. */
public class ay {
    /**
     * Field names are written in lower case with underscores, so a field named someField becomes
     * some_field in the body.
     */
    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    /**
     * One daemon thread: uploads run one after another in submit order, and a pending upload does
     * not keep the process alive.
     */
    private static final Executor IO = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "ay-upload");
        t.setDaemon(true);
        return t;
    });

    public static void a(String baseUrl, List<? extends AdBehaviorRecord> records) {
        if (baseUrl == null || baseUrl.isEmpty() || records == null || records.isEmpty()) {
            return;
        }
        JsonObject body = new JsonObject();
        // The records are serialised here on the caller's thread; the upload thread only sends the
        // finished text.
        body.add("records", GSON.toJsonTree(new ArrayList<>(records)));
        String url = (baseUrl.endsWith("/") ? baseUrl : baseUrl + "/") + "api/ad/behavior";
        IO.execute(() -> {
            try {
                wk0.http(url, body.toString());
            } catch (Exception e) {
                // A failed upload is only logged; the records are not kept or retried.
                Log.w("ay", "upload failed", e);
            }
        });
    }
}
