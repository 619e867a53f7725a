package com.raldeto.playearn.ui.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the three text views of NoviceGiftPackDialogFragment and sends clicks on tvSure and the
 * 2131362136 view to its onClick through debouncing listeners. unbind clears the fields and both
 * listeners, and throws if called a second time.
 */
public class NoviceGiftPackDialogFragment_ViewBinding implements Unbinder {
  public NoviceGiftPackDialogFragment target;

  /**
   * Kept so unbind can detach the listener. 0x7f0a05eb equals the tvSure id, 2131363307.
   */
  public View view7f0a05eb;

  public View view7f0a0158;

  @UiThread
  public NoviceGiftPackDialogFragment_ViewBinding(final NoviceGiftPackDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvCoin = Utils.findRequiredViewAsType(source, 2131363114, "field 'tvCoin'", TextView.class);
    target.tvCoinRate = Utils.findRequiredViewAsType(source, 2131363095, "field 'tvCoinRate'",
        TextView.class);
    // findRequiredView throws if the id is missing, so the layout returned by getLayoutId must
    // contain every id looked up here.
    view = Utils.findRequiredView(source, 2131363307, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, 2131363307, "field 'tvSure'", TextView.class);
    view7f0a05eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    NoviceGiftPackDialogFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated call fails at this check
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoin = null;
    target.tvCoinRate = null;
    target.tvSure = null;

    view7f0a05eb.setOnClickListener(null);
    view7f0a05eb = null;
    view7f0a0158.setOnClickListener(null);
    view7f0a0158 = null;
  }
}
