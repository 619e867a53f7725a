package com.lorveno.work.app.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Span that colours its text with textColor and draws no underline. A null listener makes clicks a
 * no-op.
 */
public class RichTextUtil$SimpleRichTextBuilder$1 extends ClickableSpan {
    public final RichTextUtil.SimpleRichTextBuilder this$0;
    public final View.OnClickListener val$clickListener;
    public final int val$textColor;

    public RichTextUtil$SimpleRichTextBuilder$1(RichTextUtil.SimpleRichTextBuilder builder, View.OnClickListener onClickListener, int textColor) {
        this.this$0 = builder;
        this.val$clickListener = onClickListener;
        this.val$textColor = textColor;
    }

    @Override
    public void onClick(View widget) {
        if (this.val$clickListener != null) {
            this.val$clickListener.onClick(widget);
        }
    }

    /**
     * Replaces the default link colour and underline.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(this.val$textColor);
        ds.setUnderlineText(false);
    }
}
