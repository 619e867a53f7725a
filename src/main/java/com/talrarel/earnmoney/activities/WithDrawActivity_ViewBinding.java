/*
 * Connects a WithDrawActivity to its layout for Butter Knife. The constructor looks up views by
 * resource id, fills twenty-three of the activity's fields and sends clicks from eleven views to
 * the activity's single onViewClicked handler. Four of those clickable views have no activity
 * field and are reached only through this binding's own references. The binding holds the activity
 * and every clickable view until unbind, which nulls the activity's fields, removes each listener
 * and marks the binding cleared; it must be built after the layout is in the window and unbound
 * only once.
 */
package com.talrarel.earnmoney.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.earnmoney.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is non-null from construction until unbind, which uses its null value
     * as the already-cleared flag.
     */
    public WithDrawActivity target;

    /**
     * Each of these eleven View fields holds a clickable view purely so unbind can detach its
     * listener; none is read anywhere else in this class.
     */
    public View checkBoxIvView;

    public View goChouView;

    public View goTixianView;

    public View tixian1View;

    public View tixian2View;

    public View tixian3View;

    public View tixian4View;

    public View withdrawBackView;

    public View withdrawalButtonView;

    public View recordWithdrawView;

    public View accountView;

    @UiThread
    public WithDrawActivity_ViewBinding(WithDrawActivity target) {
        // Looks up ids under the decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, quoting the description string,
        // when an id is absent or the view has another class, so a layout that drops any of these
        // ids fails at binding time rather than on first use.
        target.withdrawMoney = Utils.findRequiredViewAsType(source, R.id.withdraw_money, "field 'withdrawMoney'", TextView.class);
        target.withdrawBindWeChat = Utils.findRequiredViewAsType(source, R.id.withdraw_bind_weChat, "field 'withdrawBindWeChat'", TextView.class);
        target.myCashTextView = Utils.findRequiredViewAsType(source, R.id.withdraw_real_money, "field 'myCashTextView'", TextView.class);
        // Views that carry both a field and a click handler are looked up once as a plain View and
        // then cast for the field, so the listener and the field share one instance.
        view = Utils.findRequiredView(source, R.id.check_box_iv, "field 'checkBoxIv' and method 'onViewClicked'");
        target.checkBoxIv = Utils.castView(view, R.id.check_box_iv, "field 'checkBoxIv'", ImageView.class);
        checkBoxIvView = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it
        // after a handled click, so a quick double tap is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this class passes the clicked view to the same onViewClicked,
                // so the view argument is all that separates the eleven sources.
                target.onViewClicked(v);
            }
        });
        target.settlementAgreementTv2 = Utils.findRequiredViewAsType(source, R.id.settlement_agreement_tv2, "field 'settlementAgreementTv2'", TextView.class);
        target.withdrawBindWeChatStatusText = Utils.findRequiredViewAsType(source, R.id.withdraw_bind_weChat_status, "field 'withdrawBindWeChatStatusText'", TextView.class);
        target.nameInput = Utils.findRequiredViewAsType(source, R.id.withdraw_name_input, "field 'nameInput'", EditText.class);
        target.idCardInput = Utils.findRequiredViewAsType(source, R.id.withdraw_idcard_input, "field 'idCardInput'", EditText.class);
        target.rvWithdraw = Utils.findRequiredViewAsType(source, R.id.rv_withdraw, "field 'rvWithdraw'", RecyclerView.class);
        target.nameContainer = Utils.findRequiredViewAsType(source, R.id.nameContainer, "field 'nameContainer'", LinearLayout.class);
        target.socialIdContainer = Utils.findRequiredViewAsType(source, R.id.socialIdContainer, "field 'socialIdContainer'", LinearLayout.class);
        // castView throws IllegalStateException if the view found under go_tixianquan is not a
        // TextView.
        view = Utils.findRequiredView(source, R.id.go_tixianquan, "field 'goTixian' and method 'onViewClicked'");
        target.goTixian = Utils.castView(view, R.id.go_tixianquan, "field 'goTixian'", TextView.class);
        goTixianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_chou, "field 'goChou' and method 'onViewClicked'");
        target.goChou = Utils.castView(view, R.id.go_chou, "field 'goChou'", TextView.class);
        goChouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.count_tixian = Utils.findRequiredViewAsType(source, R.id.count_tixian, "field 'count_tixian'", TextView.class);
        target.huodong_xiang = Utils.findRequiredViewAsType(source, R.id.huodong_xiang, "field 'huodong_xiang'", LinearLayout.class);
        target.cv_tixian = Utils.findRequiredViewAsType(source, R.id.cv_tixian, "field 'cv_tixian'", CardView.class);
        target.keyong_tixian = Utils.findRequiredViewAsType(source, R.id.keyong_tixian, "field 'keyong_tixian'", LinearLayout.class);
        target.precautions3_tv = Utils.findRequiredViewAsType(source, R.id.precautions3_tv, "field 'precautions3_tv'", TextView.class);
        target.precautions2_tv = Utils.findRequiredViewAsType(source, R.id.precautions2_tv, "field 'precautions2_tv'", TextView.class);
        // The four iv_tixian images repeat the same find, cast, store and listen sequence; each
        // needs its own holder field because unbind detaches listeners one by one.
        view = Utils.findRequiredView(source, R.id.iv_tixian_1, "field 'iv_tixian_1' and method 'onViewClicked'");
        target.iv_tixian_1 = Utils.castView(view, R.id.iv_tixian_1, "field 'iv_tixian_1'", ImageView.class);
        tixian1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tixian_2, "field 'iv_tixian_2' and method 'onViewClicked'");
        target.iv_tixian_2 = Utils.castView(view, R.id.iv_tixian_2, "field 'iv_tixian_2'", ImageView.class);
        tixian2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tixian_3, "field 'iv_tixian_3' and method 'onViewClicked'");
        target.iv_tixian_3 = Utils.castView(view, R.id.iv_tixian_3, "field 'iv_tixian_3'", ImageView.class);
        tixian3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tixian_4, "field 'iv_tixian_4' and method 'onViewClicked'");
        target.iv_tixian_4 = Utils.castView(view, R.id.iv_tixian_4, "field 'iv_tixian_4'", ImageView.class);
        tixian4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on the views are bound for clicks only: the activity gets no field for them,
        // so this binding's references are the only way unbind can reach them.
        view = Utils.findRequiredView(source, R.id.withdraw_back, "method 'onViewClicked'");
        withdrawBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdrawal_button, "method 'onViewClicked'");
        withdrawalButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.record_withdraw_rl, "method 'onViewClicked'");
        recordWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_rl, "method 'onViewClicked'");
        accountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithDrawActivity target = this.target;
        // Reading target into a local before nulling the field lets the rest of the method clear
        // the activity while the binding already reports itself unbound; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list must match the constructor's assignments; a field set there but missed here
        // would keep its view reachable after unbind.
        target.withdrawMoney = null;
        target.withdrawBindWeChat = null;
        target.myCashTextView = null;
        target.checkBoxIv = null;
        target.settlementAgreementTv2 = null;
        target.withdrawBindWeChatStatusText = null;
        target.nameInput = null;
        target.idCardInput = null;
        target.rvWithdraw = null;
        target.nameContainer = null;
        target.socialIdContainer = null;
        target.goTixian = null;
        target.goChou = null;
        target.count_tixian = null;
        target.huodong_xiang = null;
        target.cv_tixian = null;
        target.keyong_tixian = null;
        target.precautions3_tv = null;
        target.precautions2_tv = null;
        target.iv_tixian_1 = null;
        target.iv_tixian_2 = null;
        target.iv_tixian_3 = null;
        target.iv_tixian_4 = null;

        // Listeners are removed before the holder fields are nulled, since the holder is the only
        // reference to views such as withdrawBackView that have no activity field.
        checkBoxIvView.setOnClickListener(null);
        checkBoxIvView = null;
        goTixianView.setOnClickListener(null);
        goTixianView = null;
        goChouView.setOnClickListener(null);
        goChouView = null;
        tixian1View.setOnClickListener(null);
        tixian1View = null;
        tixian2View.setOnClickListener(null);
        tixian2View = null;
        tixian3View.setOnClickListener(null);
        tixian3View = null;
        tixian4View.setOnClickListener(null);
        tixian4View = null;
        withdrawBackView.setOnClickListener(null);
        withdrawBackView = null;
        withdrawalButtonView.setOnClickListener(null);
        withdrawalButtonView = null;
        recordWithdrawView.setOnClickListener(null);
        recordWithdrawView = null;
        accountView.setOnClickListener(null);
        accountView = null;
    }
}
