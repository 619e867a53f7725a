package com.lorveno.work.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import com.talrarel.earnmoney.R;

/**
 * Tells how long until the timed red envelope can be claimed.
 */
public class DidNotReceiveDialog extends Dialog {
    private final TextView timeView;

    public DidNotReceiveDialog(Context context) {
        super(context, R.style.AdsDialog);
        setContentView(R.layout.dialog_did_not_receive);
        timeView = findViewById(R.id.did_not_receive_time);
        findViewById(R.id.did_not_receive_ok).setOnClickListener(v -> dismiss());
    }

    /** Shows the time left as mm:ss. */
    public DidNotReceiveDialog setTitleText(int remainingMillis) {
        int seconds = Math.max(0, remainingMillis / 1000);
        timeView.setText(getContext().getString(R.string.ads_did_not_receive_time, seconds / 60, seconds % 60));
        return this;
    }

    /** Shows the dialog only while the activity is alive. */
    public void displaySafely(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            show();
        } catch (WindowManager.BadTokenException e) {
            Log.w("DidNotReceiveDialog", "activity window gone: " + e);
        }
    }
}
