package com.raldeto.playearn.ui.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Connects the layout's views to fields of GetNoviceGiftPackSuccessDiaFragment and routes three
 * clickable views to its onClick through ButterKnife's Utils lookups. The constructor assigns
 * every field and listener up front. unbind later clears them in one pass and can run only once.
 */
public class GetNoviceGiftPackSuccessDiaFragment_ViewBinding implements Unbinder {
  public GetNoviceGiftPackSuccessDiaFragment target;

  /**
   * Holds the clickable view so unbind can remove its listener. The hex in the name equals the id
   * it was found by: 0x7f0a04fb is 2131363067.
   */
  public View view7f0a04fb;

  public View view7f0a04fc;

  public View view7f0a0158;

  @UiThread
  public GetNoviceGiftPackSuccessDiaFragment_ViewBinding(
      final GetNoviceGiftPackSuccessDiaFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent from source or the view has the wrong type. A
    // layout that drops one of these ids therefore fails at bind time.
    target.tvCoin = Utils.findRequiredViewAsType(source, 2131363114, "field 'tvCoin'", TextView.class);
    target.tvTitle =
        Utils.findRequiredViewAsType(source, 2131363683, "field 'tvTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, 2131362975, "field 'tvTip'", TextView.class);
    target.tvWin = Utils.findRequiredViewAsType(source, 2131363691, "field 'tvWin'", TextView.class);
    view = Utils.findRequiredView(source, 2131363067,
        "field 'playScratchLayout' and method 'onClick'");
    target.playScratchLayout =
        Utils.castView(view, 2131363067, "field 'playScratchLayout'", LinearLayout.class);
    view7f0a04fb = view;
    // ButterKnife's debouncing listener forwards a click to onClick and ignores repeats that
    // arrive before it re-enables, which limits double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131363068,
        "field 'playWheelLayout' and method 'onClick'");
    target.playWheelLayout =
        Utils.castView(view, 2131363068, "field 'playWheelLayout'", LinearLayout.class);
    view7f0a04fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottomLayout =
        Utils.findRequiredViewAsType(source, 2131362092, "field 'bottomLayout'", LinearLayout.class);
    target.tvCoinRate = Utils.findRequiredViewAsType(source, 2131363095, "field 'tvCoinRate'",
        TextView.class);
    // This id has only a click handler and no field, so just the view reference is kept for it.
    view = Utils.findRequiredView(source, 2131362136, "method 'onClick'");
    view7f0a0158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    GetNoviceGiftPackSuccessDiaFragment target = this.target;
    // A second unbind finds target already null and throws, so the owner must call it exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoin = null;
    target.tvTitle = null;
    target.tvTip = null;
    target.tvWin = null;
    target.playScratchLayout = null;
    target.playWheelLayout = null;
    target.bottomLayout = null;
    target.tvCoinRate = null;

    // Listeners are removed as well as fields so the views no longer hold the anonymous classes
    // that reference the fragment.
    view7f0a04fb.setOnClickListener(null);
    view7f0a04fb = null;
    view7f0a04fc.setOnClickListener(null);
    view7f0a04fc = null;
    view7f0a0158.setOnClickListener(null);
    view7f0a0158 = null;
  }
}
