/*
 * Builds the event popup around the event chosen once at construction. runningEvent picks it from
 * lh0.a(), and the constructor fills the title, draw period and image only when one exists. The
 * close button only dismisses. enter() dismisses and then starts the event page, and show()
 * refuses to open; both stop when the event is null.
 */
package com.talrarel.earnmoney.huodong.summerDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.bdtracker.lh0;
import com.bytedance.bdtracker.lm0;
import com.bytedance.bdtracker.qi0;
import com.talrarel.earnmoney.R;
import com.talrarel.earnmoney.huodong.activitySecond.activity.Activity1019_24;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Popup that announces the running lucky-draw event; entering it opens the event page with the
 * event's id in the extra "activity_id". Without a running event show() does nothing.
 */
public class SummerEnterTipsDialog extends Dialog {

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final Activity activity;
    private final qi0 event;

    public SummerEnterTipsDialog(Activity activity) {
        super(activity, R.style.SummerDialog);
        this.activity = activity;
        // The event is fixed here, so this instance never sees events that start later.
        this.event = runningEvent();
        setContentView(R.layout.summer_enter_tips_dialog);
        setCanceledOnTouchOutside(false);
        if (event != null) {
            ((TextView) findViewById(R.id.summer_enter_title)).setText(
                    TextUtils.isEmpty(event.a) ? activity.getString(R.string.summer_enter_default_title) : event.a);
            SimpleDateFormat format = new SimpleDateFormat("M月d日", Locale.CHINA);
            // The draw period runs from event.c to four days later; a start of 7月1日 shows
            // "7月1日-7月5日".
            String drawTime = format.format(new Date(event.c)) + "-" + format.format(new Date(event.c + 4 * DAY_MS));
            ((TextView) findViewById(R.id.summer_enter_desc)).setText(activity.getString(R.string.summer_enter_desc, drawTime));
            String url = lh0.a("act_title", event.i);
            // The image is loaded only when lh0.a returns non-empty text for "act_title" and the
            // event id; otherwise the layout's own image stays.
            if (!TextUtils.isEmpty(url)) {
                lm0.a(activity, url, (ImageView) findViewById(R.id.summer_enter_image));
            }
        }
        findViewById(R.id.summer_enter_go).setOnClickListener(v -> enter());
        findViewById(R.id.summer_enter_close).setOnClickListener(v -> dismiss());
    }

    /**
     * The running event that may pop up, else the first running one, else null.
     */
    private static qi0 runningEvent() {
        // Prefers the first event whose d is true; with none it takes the first in the list, and
        // an empty list gives null.
        List<qi0> running = lh0.a();
        for (qi0 event : running) {
            if (event.d) {
                return event;
            }
        }
        return running.isEmpty() ? null : running.get(0);
    }

    private void enter() {
        // Dismissing before the null check closes the popup even when there is no event to open.
        dismiss();
        if (event == null) {
            return;
        }
        Intent intent = new Intent(activity, Activity1019_24.class);
        intent.putExtra("activity_id", event.i);
        activity.startActivity(intent);
    }

    @Override
    public void show() {
        // With no event or a finishing activity nothing is shown, so no window is added over a
        // closing activity.
        if (event == null || activity.isFinishing()) {
            return;
        }
        super.show();
    }
}
