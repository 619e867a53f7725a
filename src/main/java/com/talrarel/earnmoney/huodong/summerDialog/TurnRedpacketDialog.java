/*
 * Chooses its content from currencyNum: above zero shows a coin amount, otherwise it uses the
 * cAward of the host when that host is Activity1019_24. Both buttons go through finish, which
 * reads a count from di0 for the event's info, dismisses, and then passes the button's state and
 * that count to the listener. setCancelable(false) blocks back and outside touches, so these
 * buttons are the only way to close it.
 */
package com.talrarel.earnmoney.huodong.summerDialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.TextView;

import com.bytedance.bdtracker.di0;
import com.bytedance.bdtracker.ei0;
import com.bytedance.bdtracker.lh0;
import com.bytedance.bdtracker.qi0;
import com.talrarel.earnmoney.R;
import com.talrarel.earnmoney.huodong.activitySecond.activity.Activity1019_24;

/**
 * The draw result: a coin red packet (currencyNum coins, already booked by the draw) or, for any
 * other prize, the prize the page's last draw won. Its button tells the listener (isNeedWatch,
 * today's draw count), its close button (false, count); both then close the dialog.
 */
public class TurnRedpacketDialog extends Dialog {

    public interface OnRedPacketListener {
        void onResult(boolean state, int num);
    }

    private final Activity activity;
    private final OnRedPacketListener listener;
    private final String actId;

    public TurnRedpacketDialog(Activity activity, OnRedPacketListener listener, int currencyNum, boolean isNeedWatch, String actId) {
        super(activity, R.style.SummerDialog);
        this.activity = activity;
        this.listener = listener;
        this.actId = actId;
        setContentView(R.layout.summer_turn_redpacket_dialog);
        setCancelable(false);

        TextView title = findViewById(R.id.summer_redpacket_title);
        TextView amount = findViewById(R.id.summer_redpacket_amount);
        TextView tip = findViewById(R.id.summer_redpacket_tip);
        TextView button = findViewById(R.id.summer_redpacket_button);
        // Zero or a negative currencyNum takes the prize branch.
        if (currencyNum > 0) {
            title.setText(R.string.summer_redpacket_title_coin);
            amount.setText(activity.getString(R.string.summer_redpacket_coins, currencyNum));
            tip.setText(R.string.summer_redpacket_coin_tip);
        } else {
            // Any other host activity, or a null cAward, falls to the thanks text.
            String award = activity instanceof Activity1019_24 ? ((Activity1019_24) activity).cAward : null;
            if (award == null || "THANKS".equals(award)) {
                title.setText(R.string.summer_redpacket_thanks);
                amount.setText("");
                tip.setText(R.string.summer_redpacket_thanks_tip);
            } else {
                title.setText(R.string.summer_redpacket_title_prize);
                amount.setText(labelOf(award));
                // A lucky box pays coins; other prizes go to the user's prize list.
                tip.setText("LUCKY_BOX".equals(award) ? R.string.summer_redpacket_coin_tip : R.string.summer_redpacket_prize_tip);
            }
            // Only non-coin results set the amount text size to 22.
            amount.setTextSize(22);
        }
        // Button text and the state passed on both follow isNeedWatch; the close button always
        // passes false.
        button.setText(isNeedWatch ? R.string.summer_redpacket_watch : R.string.summer_redpacket_take);
        button.setOnClickListener(v -> finish(isNeedWatch));
        findViewById(R.id.summer_redpacket_close).setOnClickListener(v -> finish(false));
    }

    /**
     * Same lookup as the prize record: the first item of info.j with a matching a and non-empty b
     * gives b, else the raw award.
     */
    private String labelOf(String award) {
        qi0 info = lh0.b(actId);
        if (info.j != null) {
            for (ei0 item : info.j) {
                if (award.equals(item.a) && !TextUtils.isEmpty(item.b)) {
                    return item.b;
                }
            }
        }
        return award;
    }

    private void finish(boolean state) {
        // The count is read before dismissing, and the listener only hears it after the dialog is
        // closed.
        int num = di0.b().a(lh0.b(actId));
        dismiss();
        if (listener != null) {
            listener.onResult(state, num);
        }
    }

    public void showDialog() {
        // A finishing activity gets no dialog, so no window is added to it.
        if (!activity.isFinishing()) {
            show();
        }
    }
}
