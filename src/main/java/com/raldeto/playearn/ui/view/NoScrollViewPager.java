/*
 * A ViewPager that ignores all touch input: both touch hooks return false, so swipes never turn
 * pages and the pager never claims a gesture. Pages can change only through calls made from code.
 */
package com.raldeto.playearn.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class NoScrollViewPager extends ViewPager {
  public static final Companion Companion = new Companion();
  public static final String TAG = NoScrollViewPager.class.getSimpleName();

  public NoScrollViewPager(Context context) {
    super(context);
  }

  public NoScrollViewPager(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return false;
  }

  /**
   * An empty holder with no members. Its only instance lives in the static Companion field.
   */
  public static final class Companion {
    public Companion() {}
  }
}
