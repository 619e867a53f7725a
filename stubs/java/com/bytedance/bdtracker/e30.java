// Stand-in for the closed obtador ad SDK: an impression of a bid request and its builder (the name
// "a_2" kept as the callers write it) (not the real SDK).
package com.bytedance.bdtracker;

import org.json.JSONObject;

import java.util.Iterator;

public class e30 {

    public static class a_2 {
        /** The media (tag) id. */
        public String a;
        /** The bid floor. */
        public float b;
        public final JSONObject parts = new JSONObject();

        /** Adds the keys of an impression part. */
        public void a(JSONObject part) {
            for (Iterator<String> keys = part.keys(); keys.hasNext(); ) {
                String key = keys.next();
                a30.put(parts, key, part.opt(key));
            }
        }
    }
}
