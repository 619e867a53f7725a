/*
 * Builds styled, clickable text for TextViews out of spans. CenterVerticalImageSpan places an
 * image vertically centred within the text line, and highlightText colours, resizes and makes
 * clickable chosen substrings of a string. ColoredClickSpan is a clickable span that sets a fixed
 * colour and draws no underline.
 */
package com.lorveno.work.app.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.lorveno.work.app.view.CenteredRelativeSizeSpan;
import com.raldeto.playearn.ui.privacy.NoLineClickableSpan;

public class RichTextUtil {

    public static class CenterVerticalImageSpan extends ImageSpan {
        public CenterVerticalImageSpan(Context context, int resourceId) {
            super(context, resourceId);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            // Save and restore keep the translation from shifting whatever is drawn on the canvas
            // after this span.
            canvas.save();
            // The drawable is shifted down by half the spare line height; for top 0, bottom 60 and
            // a drawable 40 tall the offset is 10, so the image fills 10 to 50.
            canvas.translate(x, top + (bottom - top - b.getBounds().bottom) / 2);
            b.draw(canvas);
            canvas.restore();
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Drawable d = getDrawable();
            Rect bounds = d.getBounds();
            // fm is null when the layout only wants the width, so the line metrics are adjusted
            // only when it is passed.
            if (fm != null) {
                Paint.FontMetricsInt cacheMetrics = paint.getFontMetricsInt();
                int cacheHeight = cacheMetrics.bottom - cacheMetrics.top;
                int halfImageHeight = (bounds.bottom - bounds.top) / 2;
                int quarterTextHeight = cacheHeight / 4;
                // For an image 40 tall and text 48 tall: half is 20 and quarter is 12, so top is
                // -32 and bottom is 8. The line is then exactly the image's height, centred 12
                // above the baseline.
                int lowerPart = halfImageHeight - quarterTextHeight;
                fm.top = -(halfImageHeight + quarterTextHeight);
                fm.ascent = fm.top;
                fm.bottom = lowerPart;
                fm.descent = fm.bottom;
            }
            // The advance width is bounds.right, which equals the drawable's width when its bounds
            // start at x 0.
            return bounds.right;
        }
    }

    /**
     * Uses a size ratio of 1.0 and no click listener.
     */
    public static SpannableStringBuilder highlightText(String text, int textColor, String... targets) {
        return highlightText(text, textColor, 1.0f, null, targets);
    }

    /**
     * Only the first occurrence of each target is coloured, resized and made clickable; repeats
     * stay plain, and a target missing from the text is skipped. A null targets returns the text
     * unstyled. A null clickListener keeps the styling, but clicks do nothing.
     */
    public static SpannableStringBuilder highlightText(String text, int textColor, float textRatio, View.OnClickListener clickListener, String... targets) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);
        if (targets == null) {
            return builder;
        }
        for (String target : targets) {
            // indexOf finds only the first match, so later repeats of a target stay unstyled.
            int startIndex = text.indexOf(target);
            if (startIndex < 0) {
                continue;
            }
            int endIndex = startIndex + target.length();
            // Each match gets its own span instance, because one span object can cover only one
            // range.
            ClickableSpan clickableSpan = new NoLineClickableSpan(textColor) {
                @Override
                public void onClick(@NonNull View widget) {
                    if (clickListener != null) {
                        clickListener.onClick(widget);
                    }
                }
            };
            // With exclusive flags, text inserted at either edge of the range stays outside the
            // styling.
            builder.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new CenteredRelativeSizeSpan(textRatio, textColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static class SimpleRichTextBuilder {

        /**
         * Click span that keeps the builder, the listener and the colour it was created with.
         */
        public static class ColoredClickSpan extends ClickableSpan {
            public final RichTextUtil.SimpleRichTextBuilder builder;
            public final View.OnClickListener clickListener;
            public final int textColor;

            public ColoredClickSpan(RichTextUtil.SimpleRichTextBuilder builder, View.OnClickListener onClickListener, int textColor) {
                this.builder = builder;
                this.clickListener = onClickListener;
                this.textColor = textColor;
            }

            @Override
            public void onClick(View widget) {
                // A null listener is allowed; the span still draws in its colour but a tap does
                // nothing.
                if (this.clickListener != null) {
                    this.clickListener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overrides the default link look with the stored colour and turns the underline
                // off.
                ds.setColor(this.textColor);
                ds.setUnderlineText(false);
            }
        }
    }
}
