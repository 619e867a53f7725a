package com.talrarel.earnmoney.view;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.WindowManager;

import com.bytedance.bdtracker.qi0;
import com.bytedance.bdtracker.rj0;
import com.talrarel.earnmoney.R;

/**
 * Asks the user leaving the event page with draws left to stay: the listener's a() is "leave",
 * b() is "stay" (each after this dialog closes).
 */
public class BackDialog extends Dialog {
    public final qi0 activityInfo;
    private rj0 onDialogListener;

    public BackDialog(Activity activity, qi0 activityInfo) {
        super(activity, R.style.AdsDialog);
        this.activityInfo = activityInfo;
        setContentView(R.layout.dialog_back);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.back_dialog_leave).setOnClickListener(v -> {
            dismiss();
            if (onDialogListener != null) {
                onDialogListener.a(this);
            }
        });
        findViewById(R.id.back_dialog_stay).setOnClickListener(v -> {
            dismiss();
            if (onDialogListener != null) {
                onDialogListener.b(this);
            }
        });
    }

    public void setOnDialogListener(rj0 listener) {
        onDialogListener = listener;
    }

    /** Shows the dialog only while the activity is alive. */
    public void displaySafely(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            show();
        } catch (WindowManager.BadTokenException e) {
            Log.w("BackDialog", "activity window gone: " + e);
        }
    }
}
