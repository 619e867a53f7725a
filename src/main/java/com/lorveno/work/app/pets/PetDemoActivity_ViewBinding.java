/*
 * Binds PetDemoActivity's views with ButterKnife. The constructor finds each view by id under a
 * root view, stores it in the matching activity field, and gives eleven of the views a
 * DebouncingOnClickListener that forwards to target.onViewCLick. The binding keeps those eleven
 * views in its own fields so that unbind can remove their listeners after it clears the activity's
 * view fields. Construction must run on the UI thread before the activity touches any bound field,
 * and unbind may run only once.
 */
package com.lorveno.work.app.pets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.earnmoney.R;

public class PetDemoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public PetDemoActivity target;

  /**
   * Each of these fields holds one view that received a click listener, so unbind can detach it
   * without looking the view up again.
   */
  public View view7f0b017b;

  public View view7f0b032f;

  public View view7f0b03ba;

  public View view7f0b0444;

  public View view7f0b04e5;

  public View view7f0b0217;

  public View view7f0b02e7;

  public View view7f0b02e6;

  public View view7f0b02e8;

  public View view7f0b02e5;

  public View view7f0b03d0;

  @UiThread
  public PetDemoActivity_ViewBinding(PetDemoActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PetDemoActivity_ViewBinding(final PetDemoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the tree, and the description string
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.coin_detail_back1, "field 'coin_detail_back' and method 'onViewCLick'");
    // castView checks that the view is an ImageView before it is assigned.
    target.coin_detail_back = Utils.castView(view, R.id.coin_detail_back1, "field 'coin_detail_back'", ImageView.class);
    view7f0b017b = view;
    // The debouncing listener drops quick repeated clicks, so one fast double tap runs onViewCLick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    // These views are only stored on the activity and get no listener.
    target.home_page_top_tv = Utils.findRequiredViewAsType(source, R.id.home_page_top_tv1, "field 'home_page_top_tv'", TextView.class);
    target.home_page_top_rb = Utils.findRequiredViewAsType(source, R.id.home_page_top_rb1, "field 'home_page_top_rb'", ProgressBar.class);
    target.im_text = Utils.findRequiredViewAsType(source, R.id.im_text, "field 'im_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ln_task, "field 'ln_task' and method 'onViewCLick'");
    target.ln_task = Utils.castView(view, R.id.ln_task, "field 'ln_task'", LinearLayout.class);
    view7f0b032f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    target.need_task = Utils.findRequiredViewAsType(source, R.id.need_task, "field 'need_task'", TextView.class);
    target.pet_pro = Utils.findRequiredViewAsType(source, R.id.pet_pro, "field 'pet_pro'", TextView.class);
    target.next_time = Utils.findRequiredViewAsType(source, R.id.next_time, "field 'next_time'", TextView.class);
    target.im_pet = Utils.findRequiredViewAsType(source, R.id.im_pet, "field 'im_pet'", ImageView.class);
    // Each of the four coin groups is bound as a ConstraintLayout, and every one forwards its
    // clicks to the same onViewCLick, which has to tell them apart by the View it receives.
    view = Utils.findRequiredView(source, R.id.one_coin_group, "field 'one_coin_group' and method 'onViewCLick'");
    target.one_coin_group = Utils.castView(view, R.id.one_coin_group, "field 'one_coin_group'", ConstraintLayout.class);
    view7f0b03ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_coin_group, "field 'second_coin_group' and method 'onViewCLick'");
    target.second_coin_group = Utils.castView(view, R.id.second_coin_group, "field 'second_coin_group'", ConstraintLayout.class);
    view7f0b0444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_coin_group, "field 'third_coin_group' and method 'onViewCLick'");
    target.third_coin_group = Utils.castView(view, R.id.third_coin_group, "field 'third_coin_group'", ConstraintLayout.class);
    view7f0b04e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.four_coin_group, "field 'four_coin_group' and method 'onViewCLick'");
    target.four_coin_group = Utils.castView(view, R.id.four_coin_group, "field 'four_coin_group'", ConstraintLayout.class);
    view7f0b0217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    target.one_coin_tv = Utils.findRequiredViewAsType(source, R.id.one_coin_tv, "field 'one_coin_tv'", TextView.class);
    target.second_coin_tv = Utils.findRequiredViewAsType(source, R.id.second_coin_tv, "field 'second_coin_tv'", TextView.class);
    target.four_coin_tv = Utils.findRequiredViewAsType(source, R.id.four_coin_tv, "field 'four_coin_tv'", TextView.class);
    target.third_coin_tv = Utils.findRequiredViewAsType(source, R.id.third_coin_tv, "field 'third_coin_tv'", TextView.class);
    // The four pet icons follow the same pattern of field assignment, a kept reference and a
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.iv_pet_ling, "field 'iv_pet_ling' and method 'onViewCLick'");
    target.iv_pet_ling = Utils.castView(view, R.id.iv_pet_ling, "field 'iv_pet_ling'", ImageView.class);
    view7f0b02e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pet_gua, "field 'iv_pet_gua' and method 'onViewCLick'");
    target.iv_pet_gua = Utils.castView(view, R.id.iv_pet_gua, "field 'iv_pet_gua'", ImageView.class);
    view7f0b02e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pet_ying, "field 'iv_pet_ying' and method 'onViewCLick'");
    target.iv_pet_ying = Utils.castView(view, R.id.iv_pet_ying, "field 'iv_pet_ying'", ImageView.class);
    view7f0b02e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pet_cai, "field 'iv_pet_cai' and method 'onViewCLick'");
    target.iv_pet_cai = Utils.castView(view, R.id.iv_pet_cai, "field 'iv_pet_cai'", ImageView.class);
    view7f0b02e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    target.ln_icon = Utils.findRequiredViewAsType(source, R.id.ln_icon, "field 'ln_icon'", LinearLayout.class);
    // This view only gets a click listener; the activity has no field for it, so it is kept only
    // here.
    view = Utils.findRequiredView(source, R.id.pet_get_coin, "method 'onViewCLick'");
    view7f0b03d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PetDemoActivity target = this.target;
    // A second call fails fast here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer holds a reference to the
    // activity.
    this.target = null;

    // Nulling the activity's fields lets the views be freed while the activity object lives on.
    target.coin_detail_back = null;
    target.home_page_top_tv = null;
    target.home_page_top_rb = null;
    target.im_text = null;
    target.ln_task = null;
    target.need_task = null;
    target.pet_pro = null;
    target.next_time = null;
    target.im_pet = null;
    target.one_coin_group = null;
    target.second_coin_group = null;
    target.third_coin_group = null;
    target.four_coin_group = null;
    target.one_coin_tv = null;
    target.second_coin_tv = null;
    target.four_coin_tv = null;
    target.third_coin_tv = null;
    target.iv_pet_ling = null;
    target.iv_pet_gua = null;
    target.iv_pet_ying = null;
    target.iv_pet_cai = null;
    target.ln_icon = null;

    // Removing each listener drops the anonymous listener, which holds the activity through
    // target, from views that may outlive the binding.
    view7f0b017b.setOnClickListener(null);
    view7f0b017b = null;
    view7f0b032f.setOnClickListener(null);
    view7f0b032f = null;
    view7f0b03ba.setOnClickListener(null);
    view7f0b03ba = null;
    view7f0b0444.setOnClickListener(null);
    view7f0b0444 = null;
    view7f0b04e5.setOnClickListener(null);
    view7f0b04e5 = null;
    view7f0b0217.setOnClickListener(null);
    view7f0b0217 = null;
    view7f0b02e7.setOnClickListener(null);
    view7f0b02e7 = null;
    view7f0b02e6.setOnClickListener(null);
    view7f0b02e6 = null;
    view7f0b02e8.setOnClickListener(null);
    view7f0b02e8 = null;
    view7f0b02e5.setOnClickListener(null);
    view7f0b02e5 = null;
    view7f0b03d0.setOnClickListener(null);
    view7f0b03d0 = null;
  }
}
