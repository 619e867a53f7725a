package com.talrarel.earnmoney.view.alert;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import com.talrarel.earnmoney.R;

/**
 * The app's one loading dialog: showLoading puts it over an activity, hideLoading takes it away.
 */
public class ProgressDialog extends Dialog {
    private static ProgressDialog sShowing;
    private final Activity activity;

    private ProgressDialog(Activity activity, String message) {
        super(activity, R.style.AdsDialog);
        this.activity = activity;
        setContentView(R.layout.dialog_progress);
        setCanceledOnTouchOutside(false);
        if (!TextUtils.isEmpty(message)) {
            ((TextView) findViewById(R.id.progress_dialog_message)).setText(message);
        }
    }

    /** Shows the loading dialog with the message over a live activity (replacing one shown). */
    public static void showLoading(Activity activity, String message) {
        hideLoading();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ProgressDialog dialog = new ProgressDialog(activity, message);
        try {
            dialog.show();
            sShowing = dialog;
        } catch (WindowManager.BadTokenException ignored) {
            // The activity's window is already gone.
        }
    }

    /** Takes the loading dialog away, if one is shown. */
    public static void hideLoading() {
        ProgressDialog dialog = sShowing;
        sShowing = null;
        if (dialog != null && dialog.isShowing()) {
            if (!dialog.activity.isDestroyed()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // The window was removed with its activity.
                }
            }
        }
    }
}
