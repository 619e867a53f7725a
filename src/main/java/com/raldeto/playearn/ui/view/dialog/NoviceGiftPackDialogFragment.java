package com.raldeto.playearn.ui.view.dialog;

import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.bdtracker.bn0;
import com.bytedance.bdtracker.cg0;
import com.bytedance.bdtracker.dy;
import com.bytedance.bdtracker.ll0;
import com.bytedance.bdtracker.pz;
import com.bytedance.bdtracker.sz;
import org.greenrobot.eventbus.EventBus;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.wk0;
import com.bytedance.bdtracker.yw0;
import com.talrarel.earnmoney.view.BaseDialogFragment;
import com.talrarel.earnmoney.view.alert.ProgressDialog;

/**
 * Offers the new-user gift pack. initView writes the coin amount and rate from yw0.b().c into
 * template strings and pulses the tvSure button. Tapping tvSure sends a request through wk0.c().a;
 * on success the claim is recorded through pz.b and GetNoviceGiftPackSuccessDiaFragment opens, or
 * a message is shown instead when the scratch and wheel flags are both set. The 2131362136 view
 * and the failure path close the dialog and post a dy event.
 */
public class NoviceGiftPackDialogFragment extends BaseDialogFragment {

  @BindView(2131363114) public TextView tvCoin;
  @BindView(2131363095) public TextView tvCoinRate;
  @BindView(2131363307) public TextView tvSure;

  public ScaleAnimation watchAwardBadgeAnim;

  @Override public int getLayoutId() {
    return 2131558777;
  }

  @Override public void initData() {

  }

  @Override public void initView() {
    String awardCoin = yw0.b().c.a + "";
    String needReadRate = yw0.b().c.b;
    String earnCoinMore = getResources().getString(2131886113);
    String des = getResources().getString(2131886301);
    // replace changes every literal "5000" and "1.0" in the resource templates, so the amounts
    // shown come from yw0 rather than from the text.
    tvCoin.setText(earnCoinMore.replace("5000", awardCoin));
    tvCoinRate.setText(des.replace("1.0", needReadRate));
    backPressed();

    // Scales from 100% to 110% around the view's centre. With REVERSE and INFINITE repeats, each
    // 400 ms pass alternates growing and shrinking, giving an 800 ms pulse.
    watchAwardBadgeAnim =
        new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
    watchAwardBadgeAnim.setRepeatMode(Animation.REVERSE);
    watchAwardBadgeAnim.setRepeatCount(Animation.INFINITE);
    watchAwardBadgeAnim.setDuration(400);

    tvSure.startAnimation(watchAwardBadgeAnim);
  }

  @OnClick({ 2131363307, 2131362136 }) public void onClick(View view) {
    switch (view.getId()) {
      case 2131363307:
        addCoin();
        break;
      case 2131362136:
        sz.a(getContext(), "novice_gift_pack_cancel");
        onDismiss();
        EventBus.getDefault().post(new dy());
        break;
    }
  }

  private void addCoin() {
    sz.a(getContext(), "novice_gift_pack_click");
    ProgressDialog.showLoading(getActivity(), "正在领取奖励");
    // yw0.b().c.g must hold at least one element, or get(0) throws before the request is sent.
    wk0.c()
        .a(getContext(), yw0.b().c.g.get(0),
            yw0.b().c.a, 0,
            new wk0.q0() {

              @Override
              public void a(ll0 response) {
                super.a(response);
                // Both callbacks hide the loading indicator first, so it is gone before the next
                // dialog or message appears.
                ProgressDialog.hideLoading();
                cg0.b().y(response.c.b);
                ll0.a_2 data = response.c;
                vl0.a(data.c, data.d);
                showGetNoviceGiftPackSuccessDiaFragment();

                // getActivity() returns null once the fragment has detached, so the flag write is
                // skipped in that case.
                if (getActivity() != null) {
                  pz.b(getActivity(), "get_new_user_win_success", true);
                }
                onDismiss();
              }

              @Override
              public void a(int code, String message) {
                super.a(code, message);
                ProgressDialog.hideLoading();
                // Code -7 stores the same flag as a success, so later checks treat the pack as
                // taken. Any other code only passes a failure text to bn0.a.
                if (code == -7) {
                  bn0.a("您已经领取过新人红包~");
                  if (getActivity() != null) {
                    pz.b(getActivity(), "get_new_user_win_success", true);
                  }
                } else {
                  bn0.a("奖励领取失败~");
                }

                onDismiss();
                EventBus.getDefault().post(new dy());
              }
            });
  }

  private void backPressed() {
    getDialog().setOnKeyListener((dialog, keyCode, event) -> {
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        return true;
      } else if (keyCode == KeyEvent.KEYCODE_MENU) {
        return true;
      }
      return false;
    });
  }

  private void showGetNoviceGiftPackSuccessDiaFragment() {
    // Nothing is shown if the fragment is detached or its activity is finishing.
    if (getActivity() != null && getContext() != null && !getActivity().isFinishing()) {
      boolean scratchState = pz.b(getActivity(), "get_scratch_win_success");
      boolean wheelState = pz.b(getActivity(), "get_wheel_win_success");

      // With scratch and wheel both flagged, the success dialog would hide both play rows, so a
      // message with "5000" replaced by the coin amount is shown instead.
      if (scratchState && wheelState) {

        bn0.a(getResources().getString(2131886412)
            .replace("5000", yw0.b().c.a + ""));
      } else {
        GetNoviceGiftPackSuccessDiaFragment fragment = new GetNoviceGiftPackSuccessDiaFragment();
        // The three-argument show builds its own instance carrying the type, so this local
        // instance only serves as the receiver of the call.
        fragment.show(getFragmentManager(), "getNoviceGiftPackSuccessDiaFragment",
            GetNoviceGiftPackSuccessDiaFragment.CURRENT_PAKCAGE_NEW_USER);
      }
    }
  }

  public void shows(FragmentManager manager, String tag) {
    // A new instance is shown, not the receiver.
    NoviceGiftPackDialogFragment dialog = new NoviceGiftPackDialogFragment();
    dialog.show(manager, tag);
  }
}
