package com.bytedance.bdtracker;

import com.talrarel.earnmoney.huodong.SummerLuckyMonkeyPanelView;
import com.talrarel.earnmoney.huodong.activitySecond.activity.Activity1019_24;
import com.talrarel.earnmoney.huodong.summerDialog.PrizeRecordDialog;

import java.util.Map;

/**
 * After a draw on the lucky-draw page: asks the user's A/B group, then spins the wheel to the slot
 * of the page's cAward and, once it stops, shows the red packet and refreshes the counts and the
 * prize grid. On an error the wheel is let go again.
 */
public class zh0 extends wk0.s0 {

    private final Activity1019_24 activity;
    private final int countBeforeDraw;

    public zh0(Activity1019_24 activity, int countBeforeDraw) {
        this.activity = activity;
        this.countBeforeDraw = countBeforeDraw;
    }

    @Override
    public void a(nl0 group) {
        super.a(group);
        final Activity1019_24 act = activity;
        SummerLuckyMonkeyPanelView wheel = act.summerNineWheel;
        if (act.isFinishing() || wheel == null) {
            act.wheelIsRun = false;
            return;
        }
        boolean groupB = group != null && group.c != null && "B".equals(group.c.a);
        final String award = act.cAward;
        PrizeRecordDialog.addRecord(act.mActId, award);
        final int coins = coinsOf(award);
        final boolean isNeedWatch = coins > 0 && xm0.a("sp_show_ad_open_id", false);
        wheel.startGame();
        wheel.tryToStop(slotOf(act, wheel, award, groupB), position -> {
            act.showRedPacketDialog(coins, isNeedWatch);
            act.refreshRewardView();
            act.updateList();
        });
    }

    @Override
    public void a(int code, String msg) {
        super.a(code, msg);
        activity.wheelIsRun = false;
        // The page lowered the shown count before the draw; show the real one again.
        activity.refreshRewardView();
        bn0.a("哎呀网络出了点问题～");
    }

    /**
     * Coins of a coin prize ("COIN_288" gives 288), else 0.
     */
    static int coinsOf(String award) {
        if (award == null || !award.contains("COIN")) {
            return 0;
        }
        String digits = award.replaceAll("\\D", "");
        try {
            return digits.isEmpty() ? 0 : Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The slot of the award: the first coin's slot for every folded coin prize and the cash coupon
     * (shown there in group B), else the slot the page's map gives. When the map is missing or its
     * slot shows another prize, the slot showing the prize is looked up on the wheel itself.
     */
    static int slotOf(Activity1019_24 act, SummerLuckyMonkeyPanelView wheel, String award, boolean groupB) {
        if (award == null) {
            return 0;
        }
        Integer pos = null;
        String expected = award;
        boolean coinSlot = act.coinAwards.contains(award) || "CASHCOUPON".equals(award);
        Map<String, Integer> map = act.nineWheelMap;
        if (coinSlot) {
            if (groupB) {
                expected = "CASHCOUPON";
            } else if (!act.coinAwards.isEmpty()) {
                expected = act.coinAwards.get(0);
            }
            if (act.firstCoinAwardPos >= 0) {
                pos = act.firstCoinAwardPos;
            }
        } else if (map != null) {
            pos = map.get(award);
        }
        if (pos != null && expected.equals(wheel.getSlotType(pos))) {
            return pos;
        }
        int found = wheel.indexOf(expected);
        if (found >= 0) {
            return found;
        }
        if (coinSlot) {
            for (int i = 0; i < SummerLuckyMonkeyPanelView.SLOT_COUNT; i++) {
                String type = wheel.getSlotType(i);
                if (type != null && (type.contains("COIN") || "CASHCOUPON".equals(type))) {
                    return i;
                }
            }
        }
        return pos != null ? pos : 0;
    }
}
