/*
 * Rule dialog for an event: the constructor sets the layout, fills the text from ruleText and lets
 * OK dismiss it. ruleText prefers the event's b text and otherwise formats the default rule string
 * from c.
 */
package com.talrarel.earnmoney.huodong.summerDialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.bytedance.bdtracker.qi0;
import com.talrarel.earnmoney.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the event's rules: its own rule text when it has one, otherwise the standard rules with
 * the draw and exchange dates taken from its start time.
 */
public class ActivityRuleDialog extends Dialog {

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final qi0 info;

    public ActivityRuleDialog(Context context, qi0 info) {
        super(context, R.style.SummerDialog);
        this.info = info;
        // The content view must be set before the findViewById calls below, and info before
        // ruleText reads it.
        setContentView(R.layout.summer_rule_dialog);
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.summer_rule_content)).setText(ruleText());
        findViewById(R.id.summer_rule_ok).setOnClickListener(v -> dismiss());
    }

    private String ruleText() {
        if (info != null && !TextUtils.isEmpty(info.b)) {
            return info.b;
        }
        long start = info == null ? 0 : info.c;
        SimpleDateFormat format = new SimpleDateFormat("M月d日", Locale.CHINA);
        // If start falls on day 0, the draw span runs from day 0 to day 4 and exchange falls on
        // day 5, each shown as month and day in the device time zone. A null info counts from time
        // 0.
        String drawTime = format.format(new Date(start)) + "-" + format.format(new Date(start + 4 * DAY_MS));
        String exchangeTime = format.format(new Date(start + 5 * DAY_MS));
        return getContext().getString(R.string.summer_rule_default, drawTime, exchangeTime);
    }

    public void showDialog() {
        show();
    }
}
