/*
 * Holds the time text so it can be given before or after the dialog is created. setTimeDesc always
 * stores it and writes it to the view once onCreate has found that view. onCreate applies whatever
 * was stored by then.
 */
package com.talrarel.earnmoney.huodong.summerDialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.talrarel.earnmoney.R;

/**
 * Tells that the draw has not started yet and shows the draw and exchange dates.
 */
public class SummerNoStartDialog extends Dialog {

    private String timeDesc = "";
    private TextView timeDescView;

    public SummerNoStartDialog(Context context) {
        super(context, R.style.SummerDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.summer_no_start_dialog);
        setCanceledOnTouchOutside(true);
        timeDescView = findViewById(R.id.summer_no_start_time_desc);
        timeDescView.setText(timeDesc);
        findViewById(R.id.summer_no_start_ok).setOnClickListener(v -> dismiss());
    }

    public void setTimeDesc(String timeDesc) {
        // Null becomes empty text, so the view is never given null.
        this.timeDesc = timeDesc == null ? "" : timeDesc;
        // Before onCreate the view is still null; the stored text is applied there instead.
        if (timeDescView != null) {
            timeDescView.setText(this.timeDesc);
        }
    }
}
