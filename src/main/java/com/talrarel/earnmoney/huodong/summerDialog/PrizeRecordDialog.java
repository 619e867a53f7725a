/*
 * Builds a dialog listing the prizes drawn in one event and the day exchange opens. addRecord
 * joins each real prize onto a comma-separated string under KEY plus the event id. The constructor
 * formats the date five days after info.c and fills the list from listText. listText reads the
 * string under KEY plus info.i, counts repeats in first-seen order and asks labelOf for each
 * prize's display text.
 */
package com.talrarel.earnmoney.huodong.summerDialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.bytedance.bdtracker.ei0;
import com.bytedance.bdtracker.lh0;
import com.bytedance.bdtracker.qi0;
import com.bytedance.bdtracker.xm0;
import com.talrarel.earnmoney.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The user's prizes of one event (kept on this device, one entry per successful draw) with the
 * day exchange opens.
 */
public class PrizeRecordDialog extends Dialog {

    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    private static final String KEY = "summer_prize_record_";

    /**
     * Records a prize the user drew in the event ("THANKS" is no prize).
     */
    public static void addRecord(String actId, String award) {
        // Empty awards and THANKS are never stored, so they never appear in the counted list.
        if (TextUtils.isEmpty(award) || "THANKS".equals(award)) {
            return;
        }
        String key = KEY + actId;
        String old = xm0.a(key, "");
        // The first prize is stored alone and later ones follow a comma: "A", then "B", gives
        // "A,B".
        xm0.b(key, old.isEmpty() ? award : old + "," + award);
    }

    public PrizeRecordDialog(Context context, String activityId) {
        super(context, R.style.SummerDialog);
        setContentView(R.layout.summer_prize_record_dialog);
        setCanceledOnTouchOutside(true);
        qi0 info = lh0.b(activityId);
        // The exchange day is info.c plus five whole days, shown as month and day in the Chinese
        // style.
        String day = new SimpleDateFormat("M月d日", Locale.CHINA).format(new Date(info.c + 5 * DAY_MS));
        ((TextView) findViewById(R.id.summer_prize_record_time)).setText(context.getString(R.string.summer_prize_record_time, day));
        ((TextView) findViewById(R.id.summer_prize_record_list)).setText(listText(context, info));
        findViewById(R.id.summer_prize_record_ok).setOnClickListener(v -> dismiss());
    }

    /**
     * Gives one line per distinct prize; with nothing saved it returns the empty-list text
     * instead.
     */
    private static String listText(Context context, qi0 info) {
        String saved = xm0.a(KEY + info.i, "");
        if (saved.isEmpty()) {
            return context.getString(R.string.summer_prize_record_empty);
        }
        // LinkedHashMap keeps first-seen order, so "A,B,A" yields A with 2 first, then B with 1.
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String award : saved.split(",")) {
            Integer n = counts.get(award);
            counts.put(award, n == null ? 1 : n + 1);
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(context.getString(R.string.summer_prize_record_item, labelOf(info, entry.getKey()), entry.getValue()));
        }
        return text.toString();
    }

    /**
     * Takes the b of the first item in info.j whose a equals the award and whose b is non-empty; a
     * null info.j or no match returns the raw award.
     */
    private static String labelOf(qi0 info, String award) {
        if (info.j != null) {
            for (ei0 item : info.j) {
                if (award.equals(item.a) && !TextUtils.isEmpty(item.b)) {
                    return item.b;
                }
            }
        }
        return award;
    }

    public void showDialog() {
        show();
    }
}
