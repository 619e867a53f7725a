/*
 * Handles the server reply after one floating coin group on PetsFragment is collected. On success
 * it passes the reply's id under "sp_home_float_double_task_id" to xm0.b, calls the fragment's
 * saveFloatCoinInfo with the group number so that group is hidden and counted, and then shows a
 * GetGoldCoinsGuaranteedDialog. That dialog's video listener later sends the same key back through
 * the fragment's exchangeFloatCoinExt. On failure the error code selects which of two messages
 * goes to bn0.a.
 */
package com.lorveno.work.app.pets;

import com.bytedance.bdtracker.bn0;
import com.bytedance.bdtracker.cg0;
import com.bytedance.bdtracker.ll0;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.vw0;
import com.bytedance.bdtracker.wk0;
import com.bytedance.bdtracker.xm0;
import com.lorveno.work.app.view.dialog.GetGoldCoinsGuaranteedDialog;

public  class FloatCoinExchangeCallback extends wk0.q0 {

    public  final PetsFragment fragment;
    public  final int coinNum;
    public  final int groupIndex;
    public  final String taskId;

    public FloatCoinExchangeCallback(PetsFragment fragment,
                                     int coinNum,
                                     int groupIndex,
                                     String taskId) {
        super();
        this.fragment = fragment;
        this.coinNum = coinNum;
        this.groupIndex = groupIndex;
        this.taskId = taskId;
    }

    @Override
    public void a(ll0 awardResult) {
        xm0.b("sp_home_float_double_task_id", awardResult.c.a.a);

        cg0.b().E(coinNum);

        ll0.a_2 data = awardResult.c;

        vl0.a(data.c, data.d);

        fragment.saveFloatCoinInfo(groupIndex);

        // The dialog is skipped when the fragment is detached or its activity is finishing. The
        // saved id and the group state above still apply in that case.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {

            new GetGoldCoinsGuaranteedDialog(fragment.getActivity())
                    .setBottomFLAdUnit(vw0.h())
                    .setTitleText("\u606d\u559c\u83b7\u5f97", coinNum)
                    .setVideoUnit(vw0.m(), "\u91d1\u5e01\u7ffb\u500d")
                    .setVideoBadgeText("x2", true)
                    .setVideoPlayListener(new GuaranteedDialogVideoListener(this))
                    .setCloseFullFLUnit("FLOAT_COIN_CLOSE_FULL_UNIT_ID", true)
                    .displaySafely(fragment.getActivity());
        }

    }

    @Override
    public void a(int errCode, String msg) {
        // Codes -7 and -8 get one fixed message with no server text. Any other code gets a
        // different message with msg appended.
        if (errCode == -7 || errCode == -8) {
            bn0.a("\u4eca\u65e5\u91d1\u5e01\u5df2\u9886\u5b8c");
        } else {
            bn0.a("\u91d1\u5e01\u5151\u6362\u5931\u8d25 " + msg);
        }
    }


}
