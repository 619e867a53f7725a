package com.raldeto.playearn.ui.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.bdtracker.dy;
import com.bytedance.bdtracker.fz;
import com.bytedance.bdtracker.pz;
import com.bytedance.bdtracker.sz;
import org.greenrobot.eventbus.EventBus;
import com.bytedance.bdtracker.yw0;
import com.talrarel.earnmoney.activities.LuckyTurntableActivity;
import com.talrarel.earnmoney.activities.MainProfitActivity;
import com.talrarel.earnmoney.view.BaseDialogFragment;

/**
 * Shows the result dialog after a gift pack is claimed, for the pack type passed in the arguments
 * bundle. initData reads that type, then initView fills the title, coin and rate texts from
 * yw0.b().c and shows or hides the follow-up rows from three flags read through pz.b. The scratch
 * and wheel rows open their activities and close the dialog. Every dismiss posts a dy event on the
 * default EventBus before closing.
 */
public class GetNoviceGiftPackSuccessDiaFragment extends BaseDialogFragment {
  /**
   * Argument key for the pack type. Its value must match one of the three CURRENT_PAKCAGE_
   * constants below, or no text is filled in.
   */
  public static final String KEY_CURRENT_PAKCAGE_TYPE = "current_package_type";
  public static final String CURRENT_PAKCAGE_NEW_USER = "current_package_new_user";
  public static final String CURRENT_PAKCAGE_SCRATCH = "current_package_scratch";
  public static final String CURRENT_PAKCAGE_WHEEL = "current_package_wheel";
  public String mCurrentPackageType;

  @BindView(2131363114) public TextView tvCoin;
  @BindView(2131363683) public TextView tvTitle;
  @BindView(2131362975) public TextView tvTip;
  @BindView(2131363691) public TextView tvWin;

  @BindView(2131363067) public LinearLayout playScratchLayout;
  @BindView(2131363068) public LinearLayout playWheelLayout;

  @BindView(2131362092) public LinearLayout bottomLayout;
  @BindView(2131363095) public TextView tvCoinRate;
  /**
   * Set in onAttach only when the host context implements fz. Otherwise it stays null, so onClick
   * checks it before calling.
   */
  public fz mClickEarnMoreListener;

  @Override public int getLayoutId() {
    return 2131558778;
  }

  @Override public void initData() {
    // getArguments() must be non-null here, so the dialog is meant to be created through the
    // three-argument show, which sets the bundle.
    mCurrentPackageType = getArguments().getString(KEY_CURRENT_PAKCAGE_TYPE);
  }

  @Override public void initView() {
    updateNewUserPackageTask();
    backPressed();
  }

  @OnClick({ 2131363067, 2131363068, 2131362136 }) public void onClick(View view) {
    switch (view.getId()) {
      // Scratch row: unlike the wheel row, it also notifies the host listener before closing.
      case 2131363067:
        sz.a(getContext(), "dialog_scratchcard_click");

        startActivity(new Intent(getActivity(), MainProfitActivity.class));
        if (mClickEarnMoreListener != null) mClickEarnMoreListener.a();
        dismiss();
        break;
      case 2131363068:
        sz.a(getContext(), "dialog_spinner_click");
        startActivity(new Intent(getActivity(), LuckyTurntableActivity.class));
        dismiss();
        break;
      case 2131362136:
        dismiss();

        break;
    }
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof fz) {
      mClickEarnMoreListener = (fz) context;
    }
  }

  private void backPressed() {
    // Returning true consumes the key, so back and menu never reach the dialog's default handling.
    // All other keys return false and proceed as usual.
    getDialog().setOnKeyListener((dialog, keyCode, event) -> {
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        return true;
      } else if (keyCode == KeyEvent.KEYCODE_MENU) {
        return true;
      }
      return false;
    });
  }

  private void updateNewUserPackageTask() {
    String des = getResources().getString(2131886301);
    // A switch on a null String throws NullPointerException, so the type must be set. An unmatched
    // type leaves the title, coin and rate texts unchanged.
    switch (mCurrentPackageType) {
      case CURRENT_PAKCAGE_NEW_USER:
        tvTitle.setText(getResources().getString(2131886411));
        tvCoin.setText(yw0.b().c.a + "");
        // String.replace swaps every literal "1.0" in the resource text for the configured value,
        // not only the first one.
        tvCoinRate.setText(des.replace("1.0", yw0.b().c.b));
        break;
      case CURRENT_PAKCAGE_SCRATCH:
        tvTitle.setText(getResources().getString(2131886416));
        tvCoin.setText(yw0.b().c.c + "");
        tvCoinRate.setText(des.replace("1.0", yw0.b().c.d));
        sz.a(getContext(), "scratchcard_finish_dialog_show");
        break;
      case CURRENT_PAKCAGE_WHEEL:
        tvTitle.setText(getResources().getString(2131886419));
        tvCoin.setText(yw0.b().c.e + "");
        tvCoinRate.setText(des.replace("1.0", yw0.b().c.f));
        sz.a(getContext(), "spinner_finish_dialog_show");
        break;
    }

    boolean newUserPackageState =
        pz.b(getActivity(), "get_new_user_win_success");
    boolean scratchState = pz.b(getActivity(), "get_scratch_win_success");
    boolean wheelState = pz.b(getActivity(), "get_wheel_win_success");

    if (scratchState) {
      playScratchLayout.setVisibility(View.GONE);
    } else {
      playScratchLayout.setVisibility(View.VISIBLE);
    }

    if (wheelState) {
      playWheelLayout.setVisibility(View.GONE);
    } else {
      playWheelLayout.setVisibility(View.VISIBLE);
    }

    // The tip and win rows hide only when all three flags are true. For example, scratch and wheel
    // true with new-user false keeps both rows visible.
    if (scratchState && wheelState && newUserPackageState) {
      tvTip.setVisibility(View.GONE);
    } else {
      tvTip.setVisibility(View.VISIBLE);
    }

    if (scratchState && wheelState && newUserPackageState) {
      tvWin.setVisibility(View.GONE);
    } else {
      tvWin.setVisibility(View.VISIBLE);
    }
  }

  public void show(FragmentManager manager, String tag, String packageType) {
    // Builds a fresh instance rather than showing this one, so the type travels in the arguments
    // bundle that initData reads.
    GetNoviceGiftPackSuccessDiaFragment fragment = new GetNoviceGiftPackSuccessDiaFragment();
    Bundle args = new Bundle();
    args.putString(KEY_CURRENT_PAKCAGE_TYPE, packageType);
    fragment.setArguments(args);
    fragment.show(manager, tag);
  }

  @Override public void dismiss() {
    // Because the post comes before super.dismiss, every close path, including the click handlers
    // above, sends the event.
    EventBus.getDefault().post(new dy());
    super.dismiss();
  }
}
