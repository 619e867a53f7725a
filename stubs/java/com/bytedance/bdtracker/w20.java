// Stand-in for the closed obtador ad SDK: a bid request and its builder (the name "a_2" kept as the
// callers write it) (not the real SDK).
package com.bytedance.bdtracker;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.UUID;

public class w20 {
    public final JSONObject json;

    public w20(JSONObject json) {
        this.json = json;
    }

    /** A new request id. */
    public static String b() {
        return UUID.randomUUID().toString();
    }

    public JSONObject a() {
        return json;
    }

    public static class a_2 {
        public String a;
        public final JSONObject parts = new JSONObject();
        public final JSONArray imps = new JSONArray();

        /** Adds the keys of a request part. */
        public void a(JSONObject part) {
            for (Iterator<String> keys = part.keys(); keys.hasNext(); ) {
                String key = keys.next();
                a30.put(parts, key, part.opt(key));
            }
        }

        /** Adds an impression. */
        public void a(e30.a_2 imp) {
            JSONObject json = new JSONObject();
            a30.put(json, "id", String.valueOf(imps.length() + 1));
            a30.put(json, "tagid", imp.a);
            a30.put(json, "bidfloor", imp.b);
            for (Iterator<String> keys = imp.parts.keys(); keys.hasNext(); ) {
                String key = keys.next();
                a30.put(json, key, imp.parts.opt(key));
            }
            imps.put(json);
        }

        public w20 a() {
            JSONObject json = new JSONObject();
            a30.put(json, "id", a);
            a30.put(json, "imp", imps);
            for (Iterator<String> keys = parts.keys(); keys.hasNext(); ) {
                String key = keys.next();
                a30.put(json, key, parts.opt(key));
            }
            return new w20(json);
        }
    }
}
