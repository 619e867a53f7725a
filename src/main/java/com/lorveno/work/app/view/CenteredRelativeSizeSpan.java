package com.lorveno.work.app.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws its text at textRatio times the surrounding text size, in textColor, centred vertically
 * on the line (unlike RelativeSizeSpan, which keeps the baseline).
 */
public class CenteredRelativeSizeSpan extends ReplacementSpan {
    public final float textRatio;
    public final int textColor;

    public CenteredRelativeSizeSpan(float textRatio, int textColor) {
        this.textRatio = textRatio;
        this.textColor = textColor;
    }

    private TextPaint scaledPaint(Paint paint) {
        TextPaint scaled = new TextPaint(paint);
        scaled.setTextSize(paint.getTextSize() * textRatio);
        scaled.setColor(textColor);
        return scaled;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        TextPaint scaled = scaledPaint(paint);
        if (fm != null) {
            // The line keeps the larger of the two heights, so bigger text is not clipped.
            Paint.FontMetricsInt metrics = (textRatio > 1f ? scaled : paint).getFontMetricsInt();
            fm.top = metrics.top;
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.bottom = metrics.bottom;
            fm.leading = metrics.leading;
        }
        return (int) Math.ceil(scaled.measureText(text, start, end));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        TextPaint scaled = scaledPaint(paint);
        Paint.FontMetricsInt metrics = scaled.getFontMetricsInt();
        // Centre of the glyph box on the centre of the line.
        float baseline = (top + bottom) / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, start, end, x, baseline, scaled);
    }
}
