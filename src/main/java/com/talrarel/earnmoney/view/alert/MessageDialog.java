/*
 * One-button message dialog whose chained setters fill a single layout and return this. Title and
 * content start hidden, and each shows only when given non-empty text. The done button dismisses
 * first and then calls the listener held at click time, so the listener may be set or replaced any
 * time before the click.
 */
package com.talrarel.earnmoney.view.alert;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrarel.earnmoney.R;

/**
 * A message with a title and one button; the button closes the dialog, then runs its listener.
 */
public class MessageDialog extends Dialog {
    private final TextView titleView;
    private final TextView contentView;
    private final TextView doneButton;
    private View.OnClickListener doneListener;

    public MessageDialog(Context context) {
        super(context, R.style.AdsDialog);
        setContentView(R.layout.dialog_message);
        setCanceledOnTouchOutside(false);
        titleView = findViewById(R.id.message_dialog_title);
        contentView = findViewById(R.id.message_dialog_content);
        doneButton = findViewById(R.id.message_dialog_done);
        // Both stay hidden unless their setter receives text, so an unused part takes no space.
        titleView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        doneButton.setOnClickListener(v -> {
            dismiss();
            if (doneListener != null) {
                doneListener.onClick(v);
            }
        });
    }

    public MessageDialog setTitle(String title) {
        titleView.setText(title);
        // Passing null or "" hides the title again after it was shown.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public MessageDialog setContent(String content) {
        contentView.setText(content);
        // Same rule as the title: empty content collapses the view.
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        return this;
    }

    public MessageDialog setDoneButtonText(String text) {
        doneButton.setText(text);
        return this;
    }

    public MessageDialog setDoneButtonListener(View.OnClickListener listener) {
        // With a null listener the button only closes the dialog.
        doneListener = listener;
        return this;
    }
}
