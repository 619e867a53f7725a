/*
 * Draws the image first, then paints the content description as one line centred both ways over
 * it. The size is recomputed from the view's current dimensions on every draw.
 */
package com.raldeto.playearn.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that also writes its content description over the image (centred, white, bold),
 * so picture buttons name what they do. The text shrinks to fit the width.
 */
public class LabeledImageView extends AppCompatImageView {
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Upper bound for the label size: 15sp, converted to pixels once at construction.
     */
    private final float maxTextSize;

    public LabeledImageView(Context context) {
        this(context, null);
    }

    public LabeledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                getResources().getDisplayMetrics());
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTypeface(Typeface.DEFAULT_BOLD);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence label = getContentDescription();
        // Nothing is drawn when there is no description, or before layout has given the view a
        // width.
        if (TextUtils.isEmpty(label) || getWidth() == 0) {
            return;
        }
        String text = label.toString();
        // The size starts at 15sp or 40% of the height, whichever is smaller.
        float size = Math.min(maxTextSize, getHeight() * 0.4f);
        labelPaint.setTextSize(size);
        float width = labelPaint.measureText(text);
        float room = getWidth() * 0.9f;
        // Text wider than 90% of the view is scaled down to fit that room, e.g. 200px of text with
        // 180px of room shrinks the size by 180/200.
        if (width > room) {
            labelPaint.setTextSize(size * room / width);
        }
        Paint.FontMetrics fm = labelPaint.getFontMetrics();
        // ascent is negative, so subtracting the mean of ascent and descent moves the baseline
        // down until the glyphs' vertical middle sits at the view's centre.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, labelPaint);
    }
}
