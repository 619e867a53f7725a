/*
 * Connects MineFragment to its inflated layout. The constructor looks up each required child view
 * by resource id and stores it in the fragment's fields. Three of those views also get click
 * listeners that forward to the fragment's handler methods. unbind must run once, after the
 * constructor, to null every field it set and detach the listeners.
 */
package com.raldeto.playearn.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the bound fragment until unbind; a null target means the bindings are already cleared.
 */
public class MineFragment_ViewBinding implements Unbinder {
    public MineFragment target;

    public View view2131362855;

    public View view2131362848;

    public View view2131362851;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
        // class, so a layout lacking any of these views fails here instead of leaving a null
        // field.
        target.mainMineAvatarImg = Utils.findRequiredViewAsType(source, 2131362849, "field 'mainMineAvatarImg'", ImageView.class);
        target.mainMineNameText = Utils.findRequiredViewAsType(source, 2131362852, "field 'mainMineNameText'", TextView.class);
        target.mainMineTodayCoin = Utils.findRequiredViewAsType(source, 2131362854, "field 'mainMineTodayCoin'", TextView.class);
        target.mainMineAllCoin = Utils.findRequiredViewAsType(source, 2131362846, "field 'mainMineAllCoin'", TextView.class);
        // This view is both stored in a field and given a click handler, so it is looked up
        // untyped, cast, and then kept in view2131362851 for unbind.
        view = Utils.findRequiredView(source, 2131362851, "field 'bindWechatText' and method 'onBindWechatClicked'");
        target.bindWechatText = Utils.castView(view, 2131362851, "field 'bindWechatText'", TextView.class);
        view2131362851 = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so the handler runs once per
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBindWechatClicked();
            }
        });
        target.main_mine_nick_text = Utils.findRequiredViewAsType(source, 2131362853, "field 'main_mine_nick_text'", TextView.class);
        target.tv_tixian = Utils.findRequiredViewAsType(source, 2131363684, "field 'tv_tixian'", TextView.class);
        target.rvMy = Utils.findRequiredViewAsType(source, 2131363166, "field 'rvMy'", RecyclerView.class);
        target.rl_hide_coin = Utils.findRequiredViewAsType(source, 2131363148, "field 'rl_hide_coin'", RelativeLayout.class);
        target.textView1 = Utils.findRequiredViewAsType(source, 2131363652, "field 'textView1'", TextView.class);
        target.textView2 = Utils.findRequiredViewAsType(source, 2131363653, "field 'textView2'", TextView.class);
        // These two views have click handlers but no fragment field, so the view2131362855 and
        // view2131362848 fields are the only references to them.
        view = Utils.findRequiredView(source, 2131362855, "method 'onTodayCoinLayoutClicked'");
        view2131362855 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTodayCoinLayoutClicked();
            }
        });
        view = Utils.findRequiredView(source, 2131362848, "method 'onAllCoinLayoutClicked'");
        view2131362848 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllCoinLayoutClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // A second call throws, because target has already been set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mainMineAvatarImg = null;
        target.mainMineNameText = null;
        target.mainMineTodayCoin = null;
        target.mainMineAllCoin = null;
        target.bindWechatText = null;
        target.main_mine_nick_text = null;
        target.tv_tixian = null;
        target.rvMy = null;
        target.rl_hide_coin = null;
        target.textView1 = null;
        target.textView2 = null;

        // Clearing the listeners drops the anonymous listener objects, which hold target, so the
        // views no longer reference the fragment.
        view2131362851.setOnClickListener(null);
        view2131362851 = null;
        view2131362855.setOnClickListener(null);
        view2131362855 = null;
        view2131362848.setOnClickListener(null);
        view2131362848 = null;
    }
}
