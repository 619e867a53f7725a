/*
 * Every touch entry point returns false, so no event reaches the list or its children and the
 * parent is left to handle it; scrolling from code still works.
 */
package com.talrarel.earnmoney.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that ignores touches: it scrolls only when the code scrolls it.
 */
public class DontTouchRecycle extends RecyclerView {

    public DontTouchRecycle(@NonNull Context context) {
        super(context);
    }

    public DontTouchRecycle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DontTouchRecycle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false here stops the event before any child or scroll handling takes place.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Also false, so the list never claims a gesture away from its children or parent.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
