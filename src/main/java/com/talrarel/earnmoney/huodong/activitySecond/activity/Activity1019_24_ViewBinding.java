/*
 * ButterKnife binding for the lucky-draw page Activity1019_24. The constructor fills fourteen of
 * the page's view fields from a root view and hooks four clickable views to the page's
 * onViewClicked, keeping those views so that unbind can detach them. unbind reverses both steps
 * and may run only once.
 */
package com.talrarel.earnmoney.huodong.activitySecond.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrarel.earnmoney.R;
import com.talrarel.earnmoney.huodong.SummerLuckyMonkeyPanelView;
import com.talrarel.earnmoney.view.DontTouchRecycle;

/**
 * Binds the lucky-draw page's view fields and routes the rule, prize, exchange and back views to
 * onViewClicked(View). The GO button is wired by the page itself in initView.
 */
public class Activity1019_24_ViewBinding implements Unbinder {
    /**
     * The page being bound, or null once unbind has run.
     */
    public Activity1019_24 target;

    /**
     * Kept only so that unbind can remove the click listener, which holds the page.
     */
    public View coinDetailBackView;

    public View summerRuleView;

    public View summerRewardView;

    public View summerExchangeView;

    /**
     * Looks up views in the decor view, so the content view has to be set first.
     */
    @UiThread
    public Activity1019_24_ViewBinding(Activity1019_24 target) {
        // The decor view is the window's root, so every id set by setContentView is found under
        // it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Activity1019_24_ViewBinding(final Activity1019_24 target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException with the quoted description if the id is absent
        // or the view is of another class, so a layout change shows up at bind time rather than as
        // a null later.
        target.summerTitle = Utils.findRequiredViewAsType(source, R.id.summer_title, "field 'summerTitle'", ImageView.class);
        target.luckyUserScrollRecyclerView = Utils.findRequiredViewAsType(source, R.id.lucky_user_scroll_RecyclerView, "field 'luckyUserScrollRecyclerView'", DontTouchRecycle.class);
        target.exchangeTimeTextView = Utils.findRequiredViewAsType(source, R.id.exchange_time_textview, "field 'exchangeTimeTextView'", TextView.class);
        target.summerLotteryChanceTextView = Utils.findRequiredViewAsType(source, R.id.lottery_chance_text_view, "field 'summerLotteryChanceTextView'", TextView.class);
        target.startTimeTextView = Utils.findRequiredViewAsType(source, R.id.start_time_text_view, "field 'startTimeTextView'", TextView.class);
        target.summerCollectDebrisDescImageView = Utils.findRequiredViewAsType(source, R.id.summer_collect_debris_desc_image_view, "field 'summerCollectDebrisDescImageView'", ImageView.class);
        target.summerNineWheel = Utils.findRequiredViewAsType(source, R.id.summer_nine_wheel, "field 'summerNineWheel'", SummerLuckyMonkeyPanelView.class);
        target.nineWheelGo = Utils.findRequiredViewAsType(source, R.id.nine_wheel_go, "field 'nineWheelGo'", ImageView.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
        target.bkgIv = Utils.findRequiredViewAsType(source, R.id.bkg_iv, "field 'bkgIv'", ImageView.class);
        target.titleBkgIv = Utils.findRequiredViewAsType(source, R.id.title_bkg_iv, "field 'titleBkgIv'", ImageView.class);
        target.wheelLayout = Utils.findRequiredViewAsType(source, R.id.wheel_layout, "field 'wheelLayout'", ConstraintLayout.class);
        target.coinTipIv = Utils.findRequiredViewAsType(source, R.id.coin_tip_iv, "field 'coinTipIv'", ImageView.class);
        // coin_detail_back is both a field and a click target. It is looked up once as a plain
        // View, castView then checks that it is an ImageView before it goes into the field, and
        // the same view is kept for unbinding.
        view = Utils.findRequiredView(source, R.id.coin_detail_back, "field 'coin_detail_back' and method 'onViewClicked'");
        target.coin_detail_back = Utils.castView(view, R.id.coin_detail_back, "field 'coin_detail_back'", ImageView.class);
        coinDetailBackView = view;
        // DebouncingOnClickListener ignores further clicks, on this or any other debounced view,
        // until the main thread re-enables them on its next pass, so a double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three views are only click targets and get no field on the page, and all of them
        // land in the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.summer_rule, "method 'onViewClicked'");
        summerRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.summer_reward, "method 'onViewClicked'");
        summerRewardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.summer_exchange, "method 'onViewClicked'");
        summerExchangeView = view;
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
        Activity1019_24 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw above.
        this.target = null;

        // Setting the page's fields to null drops its references to the views.
        target.summerTitle = null;
        target.luckyUserScrollRecyclerView = null;
        target.exchangeTimeTextView = null;
        target.summerLotteryChanceTextView = null;
        target.startTimeTextView = null;
        target.summerCollectDebrisDescImageView = null;
        target.summerNineWheel = null;
        target.nineWheelGo = null;
        target.scrollview = null;
        target.bkgIv = null;
        target.titleBkgIv = null;
        target.wheelLayout = null;
        target.coinTipIv = null;
        target.coin_detail_back = null;

        // The listeners are removed because each anonymous listener holds the page, and the views
        // would otherwise keep the page reachable.
        coinDetailBackView.setOnClickListener(null);
        coinDetailBackView = null;
        summerRuleView.setOnClickListener(null);
        summerRuleView = null;
        summerRewardView.setOnClickListener(null);
        summerRewardView = null;
        summerExchangeView.setOnClickListener(null);
        summerExchangeView = null;
    }
}
