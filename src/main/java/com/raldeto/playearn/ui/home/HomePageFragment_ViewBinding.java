/*
 * Connects a HomePageFragment to the views of its inflated layout. The constructor looks up each
 * view by id and stores it in the fragment's field. For clickable views it also installs a
 * listener that forwards to the fragment's onViewClicked. Each clickable view is kept in a view_
 * field here as well, so unbind can remove listeners even from views the fragment never stores.
 * unbind must run once, when the fragment's view is torn down; it nulls the fragment's fields,
 * detaches every listener, and throws on a second call.
 */
package com.raldeto.playearn.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.raldeto.playearn.R;

/**
 * ButterKnife binding of HomePageFragment (written by hand in the generated form): every
 * {@code @BindView} field and every view of {@code @OnClick onViewClicked}.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is also how a repeated unbind is
   * detected.
   */
  public HomePageFragment target;
  /**
   * Clickable views are kept here only so unbind can clear their listeners. Each is set in the
   * constructor and nulled in unbind.
   */
  public View view_home_page_box;
  public View view_home_page_top_left_ll;
  public View view_home_page_bottom_left_iv;
  public View view_home_page_bottom_right_one_iv;
  public View view_home_page_bottom_right_two_iv;
  public View view_home_page_bottom_banner_iv;
  public View view_redbook_btn;
  public View view_mRedEnvelope_ll;
  public View view_outbreak_ll;
  public View view_home_page_top_center_ll;
  public View view_mCardGoldCoins;
  public View view_one_coin_group;
  public View view_second_coin_group;
  public View view_third_coin_group;
  public View view_four_coin_group;
  public View view_home_page_outbreak_iv;
  public View view_home_page_add_record;

  /**
   * Must run on the UI thread with source being the fragment's root view. Any required view
   * missing from it makes the Utils lookups throw, so the layout and this class have to change
   * together.
   */
  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once as a plain View, cast for the fragment
    // field, stored in a view_ field and then given its listener.
    View view;
    // The description string only feeds the exception message raised when the id is absent or the
    // view has another type.
    target.home_page_tv = Utils.findRequiredViewAsType(source, R.id.home_page_tv, "field 'home_page_tv'", TextView.class);
    target.home_page_tv_top = Utils.findRequiredViewAsType(source, R.id.home_page_tv_top, "field 'home_page_tv_top'", TextView.class);
    target.home_absenteeism_num = Utils.findRequiredViewAsType(source, R.id.home_absenteeism_num, "field 'home_absenteeism_num'", TextView.class);
    target.home_absenteeism_num_top = Utils.findRequiredViewAsType(source, R.id.home_absenteeism_num_top, "field 'home_absenteeism_num_top'", TextView.class);
    target.home_page_top_btn_tv = Utils.findRequiredViewAsType(source, R.id.home_page_top_btn_tv, "field 'home_page_top_btn_tv'", TextView.class);
    target.home_page_top_tv = Utils.findRequiredViewAsType(source, R.id.home_page_top_tv, "field 'home_page_top_tv'", TextView.class);
    // A clickable view is found as a plain View first, so the same instance gets the fragment
    // field, the view_ reference and the listener.
    view = Utils.findRequiredView(source, R.id.home_page_box, "field 'home_page_box' and method 'onViewClicked'");
    target.home_page_box = Utils.castView(view, R.id.home_page_box, "field 'home_page_box'", ImageView.class);
    view_home_page_box = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all such listeners.
    // It drops clicks until a re-enable task it posts has run on the main thread, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same onViewClicked with the clicked view, so any
        // difference in handling must come from inspecting that view.
        target.onViewClicked(p0);
      }
    });
    // home_page_top_left_ll must be a LinearLayout or a subclass of it in the layout, otherwise
    // castView throws.
    view = Utils.findRequiredView(source, R.id.home_page_top_left_ll, "field 'home_page_top_left_ll' and method 'onViewClicked'");
    target.home_page_top_left_ll = Utils.castView(view, R.id.home_page_top_left_ll, "field 'home_page_top_left_ll'", LinearLayout.class);
    view_home_page_top_left_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom-left image, the two bottom-right images and the banner below are ImageViews, each
    // handled with the same find, cast, keep and listen sequence.
    view = Utils.findRequiredView(source, R.id.home_page_bottom_left_iv, "field 'home_page_bottom_left_iv' and method 'onViewClicked'");
    target.home_page_bottom_left_iv = Utils.castView(view, R.id.home_page_bottom_left_iv, "field 'home_page_bottom_left_iv'", ImageView.class);
    view_home_page_bottom_left_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_page_bottom_right_one_iv, "field 'home_page_bottom_right_one_iv' and method 'onViewClicked'");
    target.home_page_bottom_right_one_iv = Utils.castView(view, R.id.home_page_bottom_right_one_iv, "field 'home_page_bottom_right_one_iv'", ImageView.class);
    view_home_page_bottom_right_one_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_page_bottom_right_two_iv, "field 'home_page_bottom_right_two_iv' and method 'onViewClicked'");
    target.home_page_bottom_right_two_iv = Utils.castView(view, R.id.home_page_bottom_right_two_iv, "field 'home_page_bottom_right_two_iv'", ImageView.class);
    view_home_page_bottom_right_two_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_page_bottom_banner_iv, "field 'home_page_bottom_banner_iv' and method 'onViewClicked'");
    target.home_page_bottom_banner_iv = Utils.castView(view, R.id.home_page_bottom_banner_iv, "field 'home_page_bottom_banner_iv'", ImageView.class);
    view_home_page_bottom_banner_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // redbook_btn is bound as a LinearLayout even though it acts as a button, so the layout must
    // declare that type.
    view = Utils.findRequiredView(source, R.id.redbook_btn, "field 'redbook_btn' and method 'onViewClicked'");
    target.redbook_btn = Utils.castView(view, R.id.redbook_btn, "field 'redbook_btn'", LinearLayout.class);
    view_redbook_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mRedEnvelope_ll carries the listener, while mRedEnvelope and mRedEnvelope_tv, bound next,
    // get none of their own.
    view = Utils.findRequiredView(source, R.id.mRedEnvelope_ll, "field 'mRedEnvelope_ll' and method 'onViewClicked'");
    target.mRedEnvelope_ll = Utils.castView(view, R.id.mRedEnvelope_ll, "field 'mRedEnvelope_ll'", LinearLayout.class);
    view_mRedEnvelope_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are display-only views. They are stored only in the fragment, with no view_ copy,
    // because unbind has no listener to remove from them.
    target.mRedEnvelope = Utils.findRequiredViewAsType(source, R.id.mRedEnvelope, "field 'mRedEnvelope'", ImageView.class);
    target.mRedEnvelope_tv = Utils.findRequiredViewAsType(source, R.id.mRedEnvelope_tv, "field 'mRedEnvelope_tv'", CountdownView.class);
    // This is the progress bar that the check-in handler advances with setProgress.
    target.home_page_top_rb = Utils.findRequiredViewAsType(source, R.id.home_page_top_rb, "field 'home_page_top_rb'", RoundCornerProgressBar.class);
    // outbreak_ll is bound as an ImageView, so the layout must declare it as one.
    view = Utils.findRequiredView(source, R.id.outbreak_ll, "field 'outbreak_ll' and method 'onViewClicked'");
    target.outbreak_ll = Utils.castView(view, R.id.outbreak_ll, "field 'outbreak_ll'", ImageView.class);
    view_outbreak_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_page_top_center_ll, "field 'home_page_top_center_ll' and method 'onViewClicked'");
    target.home_page_top_center_ll = Utils.castView(view, R.id.home_page_top_center_ll, "field 'home_page_top_center_ll'", LinearLayout.class);
    view_home_page_top_center_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // BroughtGoldCOINS is a plain TextView with no click handler.
    target.BroughtGoldCOINS = Utils.findRequiredViewAsType(source, R.id.BroughtGoldCOINS, "field 'BroughtGoldCOINS'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mCardGoldCoins, "field 'mCardGoldCoins' and method 'onViewClicked'");
    target.mCardGoldCoins = Utils.castView(view, R.id.mCardGoldCoins, "field 'mCardGoldCoins'", LinearLayout.class);
    view_mCardGoldCoins = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four coin labels are bound before their clickable groups. Only the groups, declared as
    // ConstraintLayouts, get listeners.
    target.one_coin_tv = Utils.findRequiredViewAsType(source, R.id.one_coin_tv, "field 'one_coin_tv'", TextView.class);
    target.second_coin_tv = Utils.findRequiredViewAsType(source, R.id.second_coin_tv, "field 'second_coin_tv'", TextView.class);
    target.third_coin_tv = Utils.findRequiredViewAsType(source, R.id.third_coin_tv, "field 'third_coin_tv'", TextView.class);
    target.four_coin_tv = Utils.findRequiredViewAsType(source, R.id.four_coin_tv, "field 'four_coin_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.one_coin_group, "field 'one_coin_group' and method 'onViewClicked'");
    target.one_coin_group = Utils.castView(view, R.id.one_coin_group, "field 'one_coin_group'", ConstraintLayout.class);
    view_one_coin_group = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_coin_group, "field 'second_coin_group' and method 'onViewClicked'");
    target.second_coin_group = Utils.castView(view, R.id.second_coin_group, "field 'second_coin_group'", ConstraintLayout.class);
    view_second_coin_group = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_coin_group, "field 'third_coin_group' and method 'onViewClicked'");
    target.third_coin_group = Utils.castView(view, R.id.third_coin_group, "field 'third_coin_group'", ConstraintLayout.class);
    view_third_coin_group = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.four_coin_group, "field 'four_coin_group' and method 'onViewClicked'");
    target.four_coin_group = Utils.castView(view, R.id.four_coin_group, "field 'four_coin_group'", ConstraintLayout.class);
    view_four_coin_group = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and home_page_add_record below have no fragment field. They are looked up only to
    // attach the listener, so the view_ reference is the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.home_page_outbreak_iv, "method 'onViewClicked'");
    view_home_page_outbreak_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_page_add_record, "method 'onViewClicked'");
    view_home_page_add_record = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before anything else, so a second call finds null
    // and throws instead of clearing twice.
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it holding the old view tree after its view is gone.
    target.home_page_tv = null;
    target.home_page_tv_top = null;
    target.home_absenteeism_num = null;
    target.home_absenteeism_num_top = null;
    target.home_page_top_btn_tv = null;
    target.home_page_top_tv = null;
    target.home_page_box = null;
    target.home_page_top_left_ll = null;
    target.home_page_bottom_left_iv = null;
    target.home_page_bottom_right_one_iv = null;
    target.home_page_bottom_right_two_iv = null;
    target.home_page_bottom_banner_iv = null;
    target.redbook_btn = null;
    target.mRedEnvelope_ll = null;
    target.mRedEnvelope = null;
    target.mRedEnvelope_tv = null;
    target.home_page_top_rb = null;
    target.outbreak_ll = null;
    target.home_page_top_center_ll = null;
    target.BroughtGoldCOINS = null;
    target.mCardGoldCoins = null;
    target.one_coin_tv = null;
    target.second_coin_tv = null;
    target.third_coin_tv = null;
    target.four_coin_tv = null;
    target.one_coin_group = null;
    target.second_coin_group = null;
    target.third_coin_group = null;
    target.four_coin_group = null;

    // Each anonymous listener captured target, so removing the listeners breaks the reference from
    // the views back to the fragment. The view_ copies are used because the fragment fields were
    // just nulled and two of these views never had one.
    view_home_page_box.setOnClickListener(null);
    view_home_page_box = null;
    view_home_page_top_left_ll.setOnClickListener(null);
    view_home_page_top_left_ll = null;
    view_home_page_bottom_left_iv.setOnClickListener(null);
    view_home_page_bottom_left_iv = null;
    view_home_page_bottom_right_one_iv.setOnClickListener(null);
    view_home_page_bottom_right_one_iv = null;
    view_home_page_bottom_right_two_iv.setOnClickListener(null);
    view_home_page_bottom_right_two_iv = null;
    view_home_page_bottom_banner_iv.setOnClickListener(null);
    view_home_page_bottom_banner_iv = null;
    view_redbook_btn.setOnClickListener(null);
    view_redbook_btn = null;
    view_mRedEnvelope_ll.setOnClickListener(null);
    view_mRedEnvelope_ll = null;
    view_outbreak_ll.setOnClickListener(null);
    view_outbreak_ll = null;
    view_home_page_top_center_ll.setOnClickListener(null);
    view_home_page_top_center_ll = null;
    view_mCardGoldCoins.setOnClickListener(null);
    view_mCardGoldCoins = null;
    view_one_coin_group.setOnClickListener(null);
    view_one_coin_group = null;
    view_second_coin_group.setOnClickListener(null);
    view_second_coin_group = null;
    view_third_coin_group.setOnClickListener(null);
    view_third_coin_group = null;
    view_four_coin_group.setOnClickListener(null);
    view_four_coin_group = null;
    view_home_page_outbreak_iv.setOnClickListener(null);
    view_home_page_outbreak_iv = null;
    view_home_page_add_record.setOnClickListener(null);
    view_home_page_add_record = null;
  }
}
