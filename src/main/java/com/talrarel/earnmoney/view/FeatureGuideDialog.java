package com.talrarel.earnmoney.view;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.WindowManager;

import com.bytedance.bdtracker.rj0;
import com.talrarel.earnmoney.R;

/**
 * Shown when the user leaves the app: points at the features still to play. The listener's a()
 * is "leave" (after this dialog closes), b() is "stay".
 */
public class FeatureGuideDialog extends Dialog {
    private rj0 onDialogListener;

    public FeatureGuideDialog(Activity activity) {
        super(activity, R.style.AdsDialog);
        setContentView(R.layout.dialog_feature_guide);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.feature_guide_leave).setOnClickListener(v -> {
            dismiss();
            if (onDialogListener != null) {
                onDialogListener.a(this);
            }
        });
        findViewById(R.id.feature_guide_stay).setOnClickListener(v -> {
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
            Log.w("FeatureGuideDialog", "activity window gone: " + e);
        }
    }
}
