/*
 * Keeps the coating in an offscreen bitmap the size of the view. onSizeChanged creates that bitmap
 * and fills it with maskColor, onTouchEvent strokes the finger's path into it with a clearing
 * paint, and onDraw copies it over the view. reset refills and clear empties the bitmap, but
 * neither touches pixels until the first size change has made maskCanvas. scratched turns true on
 * the first touch down and false again on reset or a new size.
 */
package com.talrarel.earnmoney.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A coating over whatever lies beneath it in the layout. Dragging a finger over it wipes the
 * coating away along the finger's path, so the views below show through.
 */
public class ScratchView extends View {

    /** Told once, when the coating is first touched. */
    public interface OnScratchListener {
        void onScratchStart(ScratchView view);
    }

    public static final int DEFAULT_MASK_COLOR = 0xFFC8C8C8;

    public int maskColor = DEFAULT_MASK_COLOR;
    public Bitmap maskBitmap;
    public Canvas maskCanvas;
    public final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path erasePath = new Path();
    public float lastX;
    public float lastY;
    public boolean scratched = false;
    public OnScratchListener onScratchListener;

    public ScratchView(Context context) {
        this(context, null);
    }

    public ScratchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // CLEAR makes stroked pixels transparent in the mask bitmap instead of painting color on
        // them.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        // The 28-unit width is scaled by density, e.g. 84 pixels at density 3.
        erasePaint.setStrokeWidth(28 * getResources().getDisplayMetrics().density);
    }

    public void setOnScratchListener(OnScratchListener listener) {
        onScratchListener = listener;
    }

    public void setMaskColor(int color) {
        maskColor = color;
        // A new color refills the whole coating, undoing any scratches.
        reset();
    }

    /** Puts the whole coating back. */
    public void reset() {
        scratched = false;
        if (maskCanvas != null) {
            // SRC overwrites every pixel, including transparent scratched ones, which a normal
            // blend over them would not fully restore.
            maskCanvas.drawColor(maskColor, PorterDuff.Mode.SRC);
        }
        invalidate();
    }

    /** Wipes the whole coating away. */
    public void clear() {
        if (maskCanvas != null) {
            // Color 0 with CLEAR leaves the bitmap fully transparent; scratched keeps its value.
            maskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }
        invalidate();
    }

    public boolean isScratched() {
        return scratched;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size would make createBitmap throw, so the old mask is kept.
        if (w <= 0 || h <= 0) {
            return;
        }
        // A resize throws away the old coating and its scratches; the old bitmap is recycled to
        // free its pixels.
        if (maskBitmap != null) {
            maskBitmap.recycle();
        }
        maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(maskBitmap);
        maskCanvas.drawColor(maskColor, PorterDuff.Mode.SRC);
        scratched = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Transparent holes in the mask let whatever is drawn beneath the view show through.
        if (maskBitmap != null) {
            canvas.drawBitmap(maskBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, or before the first size change, touches are not consumed and pass on.
        if (!isEnabled() || maskCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops parents such as scroll views from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                erasePath.reset();
                erasePath.moveTo(x, y);
                // A tap alone wipes a dot.
                erasePath.lineTo(x + 0.1f, y + 0.1f);
                lastX = x;
                lastY = y;
                if (!scratched) {
                    scratched = true;
                    if (onScratchListener != null) {
                        onScratchListener.onScratchStart(this);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move curves from the last point to the midpoint of the last and current
                // points, which smooths the stroke: last (0,0), now (10,4) ends the curve at
                // (5,2).
                erasePath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Finishes the stroke at the lift point, covering the half-segment the midpoint
                // curves leave out.
                erasePath.lineTo(x, y);
                break;
            default:
                // Other actions, such as extra fingers, are consumed but draw nothing.
                return true;
        }
        // The whole path since the last touch down is stroked again each time; clearing pixels
        // that are already clear changes nothing.
        maskCanvas.drawPath(erasePath, erasePaint);
        invalidate();
        return true;
    }
}
