package com.talrarel.earnmoney.view;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.WindowManager;

import com.bytedance.bdtracker.rj0;
import com.talrarel.earnmoney.R;

/**
 * A dialog with a "leave" and a "stay" button: the listener's a() is "leave", b() is "stay" (each
 * after this dialog closes).
 */
public class LeaveStayDialog extends Dialog {
    private rj0 onDialogListener;

    protected LeaveStayDialog(Activity activity, int layout, int leaveId, int stayId) {
        super(activity, R.style.AdsDialog);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
        findViewById(leaveId).setOnClickListener(v -> {
            dismiss();
            if (onDialogListener != null) {
                onDialogListener.a(this);
            }
        });
        findViewById(stayId).setOnClickListener(v -> {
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
            Log.w(getClass().getSimpleName(), "activity window gone: " + e);
        }
    }
}
