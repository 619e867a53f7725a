package com.bytedance.bdtracker;

import android.content.Context;

/** The bookkeeping reward: a first claim (op 1) and its double (op 3). */
public class nx0 {

    /** Request: a task id, b record id ("" for a first claim), c unused, d coins, e cash, f op type. */
    public static class a_2 {
        public String a;
        public String b;
        public int c;
        public int d;
        public int e;
        public int f;

        public a_2(String taskId, String taskRecordId, int c, int coin, int cash, int opType) {
            this.a = taskId;
            this.b = taskRecordId;
            this.c = c;
            this.d = coin;
            this.e = cash;
            this.f = opType;
        }
    }

    public abstract static class b {
        public abstract void a(int coin, String taskId, String taskRecordId);

        public abstract void a(int code, String msg);

        public static void a(Context context, a_2 request, b callback) {
            wk0.c().post(context, "api/account/reward",
                    wk0.body("task_id", request.a, "record_id", request.b, "coin", request.d,
                            "cash", request.e, "op_type", request.f),
                    ll0.class, false, reply -> {
                        if (reply == null || reply.c == null || reply.c.a == null) {
                            callback.a(-1, "empty reply");
                        } else {
                            callback.a(reply.c.b, request.a, reply.c.a.a);
                        }
                    }, callback::a);
        }
    }
}
