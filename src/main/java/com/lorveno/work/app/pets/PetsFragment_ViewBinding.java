/*
 * Binds PetsFragment's view fields and click handlers to the views under a given layout root, then
 * releases them again. The constructor looks up each required view by id, casts it to the field's
 * widget type and stores it on the fragment. Clickable views get a DebouncingOnClickListener that
 * forwards to target.onViewCLick, and are also kept in this object's own fields so their listeners
 * can be detached later. unbind is meant to be called once, after construction; it nulls every
 * field the constructor set, and a second call throws.
 */
package com.lorveno.work.app.pets;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.earnmoney.R;

public class PetsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bindings are live; unbind reads it to detect a repeated call and then
   * clears it.
   */
  public PetsFragment target;

  /**
   * These thirteen fields hold each view that received a click listener, so unbind can detach the
   * listener even where the fragment has no field for that view.
   */
  public View coinDetailBackView;

  public View lnTaskView;

  public View oneCoinGroupView;

  public View secondCoinGroupView;

  public View thirdCoinGroupView;

  public View fourCoinGroupView;

  public View ivPetLingView;

  public View ivPetGuaView;

  public View ivPetYingView;

  public View ivPetCaiView;

  public View petGetCoinView;

  public View petTixianView;

  public View lingPetCoinView;

  @UiThread
  public PetsFragment_ViewBinding(final PetsFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field and handler and is used only to word the error when
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.coin_detail_back1, "field 'coin_detail_back' and method 'onViewCLick'");
    target.coin_detail_back = Utils.castView(view, R.id.coin_detail_back1, "field 'coin_detail_back'", ImageView.class);
    // Kept here as well as on the target, because unbind clears the fragment's field before it
    // detaches this view's listener.
    coinDetailBackView = view;
    // The debouncing listener ignores a tap that comes too soon after the previous one, so a quick
    // double tap does not run onViewCLick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // One handler serves all thirteen clickable views, so the view passed in is the only way
        // onViewCLick can tell which one was tapped.
        target.onViewCLick(v);
      }
    });
    // Views without a click handler use the combined lookup-and-cast call and need no extra
    // reference here.
    target.home_page_top_tv = Utils.findRequiredViewAsType(source, R.id.home_page_top_tv1, "field 'home_page_top_tv'", TextView.class);
    target.home_page_top_rb = Utils.findRequiredViewAsType(source, R.id.home_page_top_rb1, "field 'home_page_top_rb'", ProgressBar.class);
    target.im_text = Utils.findRequiredViewAsType(source, R.id.im_text, "field 'im_text'", TextView.class);
    // ln_task follows the same path as coin_detail_back: look up, cast, keep a reference, attach a
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.ln_task, "field 'ln_task' and method 'onViewCLick'");
    target.ln_task = Utils.castView(view, R.id.ln_task, "field 'ln_task'", LinearLayout.class);
    lnTaskView = view;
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
    // The four coin group containers are each both a fragment field and a click source.
    view = Utils.findRequiredView(source, R.id.one_coin_group, "field 'one_coin_group' and method 'onViewCLick'");
    target.one_coin_group = Utils.castView(view, R.id.one_coin_group, "field 'one_coin_group'", ConstraintLayout.class);
    oneCoinGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_coin_group, "field 'second_coin_group' and method 'onViewCLick'");
    target.second_coin_group = Utils.castView(view, R.id.second_coin_group, "field 'second_coin_group'", ConstraintLayout.class);
    secondCoinGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_coin_group, "field 'third_coin_group' and method 'onViewCLick'");
    target.third_coin_group = Utils.castView(view, R.id.third_coin_group, "field 'third_coin_group'", ConstraintLayout.class);
    thirdCoinGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.four_coin_group, "field 'four_coin_group' and method 'onViewCLick'");
    target.four_coin_group = Utils.castView(view, R.id.four_coin_group, "field 'four_coin_group'", ConstraintLayout.class);
    fourCoinGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    // Each lookup is independent, so the order one, second, four, third does not matter.
    target.one_coin_tv = Utils.findRequiredViewAsType(source, R.id.one_coin_tv, "field 'one_coin_tv'", TextView.class);
    target.second_coin_tv = Utils.findRequiredViewAsType(source, R.id.second_coin_tv, "field 'second_coin_tv'", TextView.class);
    target.four_coin_tv = Utils.findRequiredViewAsType(source, R.id.four_coin_tv, "field 'four_coin_tv'", TextView.class);
    target.third_coin_tv = Utils.findRequiredViewAsType(source, R.id.third_coin_tv, "field 'third_coin_tv'", TextView.class);
    // The four pet images are clickable as well as stored on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_pet_ling, "field 'iv_pet_ling' and method 'onViewCLick'");
    target.iv_pet_ling = Utils.castView(view, R.id.iv_pet_ling, "field 'iv_pet_ling'", ImageView.class);
    ivPetLingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pet_gua, "field 'iv_pet_gua' and method 'onViewCLick'");
    target.iv_pet_gua = Utils.castView(view, R.id.iv_pet_gua, "field 'iv_pet_gua'", ImageView.class);
    ivPetGuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pet_ying, "field 'iv_pet_ying' and method 'onViewCLick'");
    target.iv_pet_ying = Utils.castView(view, R.id.iv_pet_ying, "field 'iv_pet_ying'", ImageView.class);
    ivPetYingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pet_cai, "field 'iv_pet_cai' and method 'onViewCLick'");
    target.iv_pet_cai = Utils.castView(view, R.id.iv_pet_cai, "field 'iv_pet_cai'", ImageView.class);
    ivPetCaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    // The remaining display-only views are stored on the fragment without listeners.
    target.ln_icon = Utils.findRequiredViewAsType(source, R.id.ln_icon, "field 'ln_icon'", LinearLayout.class);
    target.my_pet_coin = Utils.findRequiredViewAsType(source, R.id.my_pet_coin, "field 'my_pet_coin'", TextView.class);
    target.yugu_profit = Utils.findRequiredViewAsType(source, R.id.yugu_profit, "field 'yugu_profit'", TextView.class);
    target.pet_icon = Utils.findRequiredViewAsType(source, R.id.pet_icon, "field 'pet_icon'", ImageView.class);
    target.yingchang_rl = Utils.findRequiredViewAsType(source, R.id.yingchang_rl, "field 'yingchang_rl'", RelativeLayout.class);
    target.ln_ppt = Utils.findRequiredViewAsType(source, R.id.ln_ppt, "field 'ln_ppt'", LinearLayout.class);
    target.ppt2 = Utils.findRequiredViewAsType(source, R.id.ppt2, "field 'ppt2'", ImageView.class);
    // pet_get_coin, pet_tixian and ling_pet_coin are bound for clicks only; the fragment gets no
    // field for them, so the references here are the only ones kept.
    view = Utils.findRequiredView(source, R.id.pet_get_coin, "method 'onViewCLick'");
    petGetCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pet_tixian, "method 'onViewCLick'");
    petTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ling_pet_coin, "method 'onViewCLick'");
    lingPetCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewCLick(v);
      }
    });
  }

  /**
   * Undoes the constructor in two passes: first it nulls the fragment's view fields, then it
   * detaches and drops the listener views held here.
   */
  @Override
  @CallSuper
  public void unbind() {
    PetsFragment target = this.target;
    // Calling unbind a second time, or after target was already cleared, fails here before
    // anything else changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a later call hits the check above even if something below throws.
    this.target = null;

    // Nulling these fields stops the fragment from holding the old view hierarchy after the
    // bindings end.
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
    target.my_pet_coin = null;
    target.yugu_profit = null;
    target.pet_icon = null;
    target.yingchang_rl = null;
    target.ln_ppt = null;
    target.ppt2 = null;

    // Each listener captures target, so detaching it breaks the link from the view back to the
    // fragment.
    coinDetailBackView.setOnClickListener(null);
    coinDetailBackView = null;
    lnTaskView.setOnClickListener(null);
    lnTaskView = null;
    oneCoinGroupView.setOnClickListener(null);
    oneCoinGroupView = null;
    secondCoinGroupView.setOnClickListener(null);
    secondCoinGroupView = null;
    thirdCoinGroupView.setOnClickListener(null);
    thirdCoinGroupView = null;
    fourCoinGroupView.setOnClickListener(null);
    fourCoinGroupView = null;
    ivPetLingView.setOnClickListener(null);
    ivPetLingView = null;
    ivPetGuaView.setOnClickListener(null);
    ivPetGuaView = null;
    ivPetYingView.setOnClickListener(null);
    ivPetYingView = null;
    ivPetCaiView.setOnClickListener(null);
    ivPetCaiView = null;
    petGetCoinView.setOnClickListener(null);
    petGetCoinView = null;
    petTixianView.setOnClickListener(null);
    petTixianView = null;
    lingPetCoinView.setOnClickListener(null);
    lingPetCoinView = null;
  }
}
