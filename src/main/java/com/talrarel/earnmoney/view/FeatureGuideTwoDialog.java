package com.talrarel.earnmoney.view;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import com.bytedance.bdtracker.rj0;
import com.talrarel.earnmoney.R;

/**
 * Shown when the user leaves a web page: promotes one of three features (styleIndex 0..2). The
 * listener's a() is "leave" (after this dialog closes), b() is "stay".
 */
public class FeatureGuideTwoDialog extends Dialog {
    private static final int[] CONTENTS = {
            R.string.ads_guide_two_content_0,
            R.string.ads_guide_two_content_1,
            R.string.ads_guide_two_content_2
    };
    private rj0 onDialogListener;

    public FeatureGuideTwoDialog(Activity activity, int styleIndex) {
        super(activity, R.style.AdsDialog);
        setContentView(R.layout.dialog_feature_guide_two);
        setCanceledOnTouchOutside(false);
        int style = Math.max(0, Math.min(CONTENTS.length - 1, styleIndex));
        ((TextView) findViewById(R.id.feature_guide_two_content)).setText(CONTENTS[style]);
        findViewById(R.id.feature_guide_two_leave).setOnClickListener(v -> {
            dismiss();
            if (onDialogListener != null) {
                onDialogListener.a(this);
            }
        });
        findViewById(R.id.feature_guide_two_stay).setOnClickListener(v -> {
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
            Log.w("FeatureGuideTwoDialog", "activity window gone: " + e);
        }
    }
}
