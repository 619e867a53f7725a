package com.talrarel.earnmoney.view;

import android.app.Activity;

import com.bytedance.bdtracker.qi0;
import com.talrarel.earnmoney.R;

/** Asks the user leaving the event page with draws left to stay. */
public class BackDialog extends LeaveStayDialog {
    public final qi0 activityInfo;

    public BackDialog(Activity activity, qi0 activityInfo) {
        super(activity, R.layout.dialog_back, R.id.back_dialog_leave, R.id.back_dialog_stay);
        this.activityInfo = activityInfo;
    }
}
