/*
 * Scratch-card page whose annotated fields are filled by ButterKnife and used in initView, which
 * shows the coin balance text and hides the hand hint on the first scratch of the top coating.
 * Clicks on back and on the tip icon both arrive in ViewClick, which either finishes the page or
 * opens the rules dialog.
 */
package com.talrarel.earnmoney.activities;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.bdtracker.hf0;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.yw0;
import com.talrarel.earnmoney.R;
import com.talrarel.earnmoney.view.ScratchView;

/**
 * The scratch card: two coated areas that a finger wipes away. Back closes the page and the tip
 * icon shows how to play.
 */
public class ScratchCardActivity extends BaseActivity {

    @BindView(R.id.gridView) public GridView mGridView;
    @BindView(R.id.light_gridView) public GridView lightGridView;
    @BindView(R.id.top_scratch_view) public ScratchView mScratchTopView;
    @BindView(R.id.bottom_scratch_view) public ScratchView mScratchBottomView;
    @BindView(R.id.back_iv) public ImageView backIv;
    @BindView(R.id.tip_iv) public ImageView tipIv;
    @BindView(R.id.total_gold_icon_tv) public TextView totalGoldIcon;
    @BindView(R.id.scratch_card_award_tv) public TextView cardAwardtv;
    @BindView(R.id.win_sign_iv) public ImageView winSignIv;
    @BindView(R.id.hand_icon) public ImageView handIconIv;
    @BindView(R.id.gold_tv) public TextView goldTv;
    @BindView(R.id.bottom_win_tv) public TextView bottomWinTv;

    @Override
    public int getLayout() {
        return R.layout.scratch_card_layout;
    }

    @Override
    public void initView() {
        super.initView();
        // The balance is read once here, so the number on screen stays as it was when the page
        // opened.
        totalGoldIcon.setText(String.valueOf(vl0.a()));
        hf0.e(yw0.b().i.a.c);
        // The hand hint goes away once the coating is first touched.
        mScratchTopView.setOnScratchListener(view -> handIconIv.setVisibility(View.GONE));
    }

    @OnClick({R.id.back_iv, R.id.tip_iv})
    public void ViewClick(View view) {
        int id = view.getId();
        // One handler serves both bound ids, and any other id does nothing.
        if (id == R.id.back_iv) {
            finish();
        } else if (id == R.id.tip_iv) {
            showTip();
        }
    }

    public void showTip() {
        // A dialog shown while the page is finishing would attach to a window that is going away,
        // so the tip is skipped then.
        if (isFinishing()) {
            return;
        }
        // A null positive listener is enough, because AlertDialog closes itself when its button is
        // tapped.
        new AlertDialog.Builder(this)
                .setTitle(R.string.scratch_card_tip_title)
                .setMessage(R.string.scratch_card_tip)
                .setPositiveButton(R.string.scratch_card_tip_ok, null)
                .show();
    }
}
