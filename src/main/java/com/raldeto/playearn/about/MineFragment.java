/*
 * Inflates the profile layout and, according to the "sp_show_ad_open_id" flag, shows coins as
 * money or as an exchange entry; displayMyInfo fills user fields on creation and on each resume. A
 * tap on the avatar or the bind text goes through bindWeChat, which sends a WeChat SendAuth
 * request and stores a follow-up. onWXLoginCodeRetrieved later clears that follow-up and runs it
 * with the event's code, and it calls wk0.c().a with a callback whose success branch passes the
 * user to vl0.a, sets checkWeChatOk and redraws. The needBindWeChat, needCheckWeChat and
 * checkWeChatOk flags decide which request a tap sends.
 */
package com.raldeto.playearn.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bytedance.bdtracker.bn0;
import com.bumptech.glide.request.RequestOptions;
import org.greenrobot.eventbus.Subscribe;
import com.bytedance.bdtracker.kg0;
import com.bytedance.bdtracker.ul0;
import org.greenrobot.eventbus.EventBus;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.wk0;
import com.bytedance.bdtracker.xl0;
import com.bytedance.bdtracker.xm0;
import com.bytedance.bdtracker.zm0;
import com.raldeto.playearn.R;
import com.raldeto.playearn.ui.WebActivity;
import com.talrarel.earnmoney.activities.CoinDetailActivity;
import com.talrarel.earnmoney.activities.WithDrawActivity;
import com.talrarel.earnmoney.view.alert.ProgressDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.lorveno.work.app.fragment._BaseFragment;

import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Profile screen: shows the current user, coin values and WeChat binding. It registers with
 * EventBus.getDefault() in onCreateView and unregisters in onDestroyView, so a view made again
 * for the same fragment registers it anew.
 */
public class MineFragment extends _BaseFragment {


    @BindView(R.id.main_mine_avatar_img)
    public ImageView mainMineAvatarImg;
    @BindView(R.id.main_mine_name_text)
    public TextView mainMineNameText;
    @BindView(R.id.bind_wechat_text)
    public TextView bindWechatText;
    @BindView(R.id.main_mine_nick_text)
    public TextView main_mine_nick_text;

    @BindView(R.id.rl_hide_coin)
    public RelativeLayout rl_hide_coin;

    @BindView(R.id.main_mine_all_coin)
    public TextView mainMineAllCoin;
    @BindView(R.id.main_mine_today_coin)
    public TextView mainMineTodayCoin;
    @BindView(R.id.textView1)
    public TextView textView1;
    @BindView(R.id.textView2)
    public TextView textView2;
    @BindView(R.id.tv_tixian)
    public TextView tv_tixian;

    @BindView(R.id.rv_my)
    public RecyclerView rvMy;


    /**
     * Comes from ButterKnife.bind in onCreateView and is released in onDestroyView, after which
     * the bound view fields must not be used.
     */
    public Unbinder mUnbinder;
    /**
     * Set by displayMyInfo from the current user: exactly one of the two is true.
     */
    public boolean needBindWeChat = false;
    /**
     * Set only by a successful bind or check, and nothing here sets it back to false, so it lasts
     * as long as the fragment.
     */
    public boolean checkWeChatOk = false;
    public boolean needCheckWeChat = false;


    /**
     * Holds only the latest request's follow-up. A new tap replaces it, and the next WeChat
     * answer clears it.
     */
    public WeChatAuthFollowUp weChatAuthFollowUp = null;

    // Runs once the WeChat auth code arrives through the event bus
    public static abstract class WeChatAuthFollowUp {
        /**
         * Called on the main thread by onWXLoginCodeRetrieved with event.a, and only when
         * zm0.a(event.a) is false.
         */
        public abstract void onAuthCodeReceived(String code);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View thisView = inflater.inflate(R.layout.fragment_mine, container, false);
        mUnbinder = ButterKnife.bind(this, thisView);
        EventBus.getDefault().register(this);

        // With the flag set, the money label stays and the button reads withdraw; otherwise the
        // money label is hidden, the button reads exchange and MyAdapter is built with the
        // activity.
        if (xm0.a("sp_show_ad_open_id", false)) {
            textView2.setText("金额(元)");
            tv_tixian.setText("提现");

            rvMy.setLayoutManager(new LinearLayoutManager(getContext()));
            rvMy.setAdapter(new MyAdapter());

        } else {
            textView2.setVisibility(View.GONE);
            tv_tixian.setText("兑换");

            rvMy.setLayoutManager(new LinearLayoutManager(getContext()));
            rvMy.setAdapter(new MyAdapter(getActivity()));
        }

        initListener();
        displayMyInfo();
        return thisView;
    }


    private void initListener() {
        // displayMyInfo removes this listener once the user has a value in i, and only a new
        // onCreateView sets it again.
        mainMineAvatarImg.setOnClickListener(view -> bindWeChat());
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so changes made on other screens show here.
        displayMyInfo();
    }

    @Override
    public void onMyPause() {
        super.onMyPause();
    }

    private void displayMyInfo() {
        // With no user, the login prompt shows and returns early, leaving the coin fields and the
        // WeChat flags as they were.
        ul0 myself = vl0.b();
        mainMineNameText.setText("");
        mainMineNameText.setOnClickListener(null);

        if (myself == null) {
            mainMineNameText.setText("立即登录");
            mainMineAvatarImg.setImageResource(R.drawable.ic_header_null);
            bindWechatText.setVisibility(View.GONE);
            main_mine_nick_text.setVisibility(View.GONE);

            return;
        }

        // Both fields use the same vl0.a() value; in money mode it is divided by 10000 and rounded
        // to two places, e.g. 12345 shows as ¥1.23.
        int todayCoin = vl0.a();
        if (xm0.a("sp_show_ad_open_id", false)) {
            mainMineTodayCoin.setText(todayCoin + "");
            mainMineAllCoin.setText(String.format(Locale.getDefault(), "¥%.2f", todayCoin / 10000f));
        } else {
            mainMineTodayCoin.setText(todayCoin + "");
            mainMineAllCoin.setText("金币兑换");
        }

        // The result of zm0.a(myself.e) decides what a later avatar tap sends: true leads to
        // doBindWeChat, false to doCheckWeChat.
        if (zm0.a(myself.e)) {
            needBindWeChat = true;
            needCheckWeChat = false;
        } else {
            needBindWeChat = false;
            needCheckWeChat = true;
        }
        mainMineNameText.setText(myself.b);
        // A null i shows the bind prompt and keeps the avatar clickable; otherwise the id line
        // shows, avatar taps are dropped, and Glide loads myself.c with the default header as
        // placeholder and on error.
        if (myself.i == null) {
            bindWechatText.setVisibility(View.VISIBLE);
            main_mine_nick_text.setVisibility(View.GONE);
        } else {
            bindWechatText.setVisibility(View.GONE);
            main_mine_nick_text.setVisibility(View.VISIBLE);
            main_mine_nick_text.setText("用户ID:" + myself.a);
            mainMineAvatarImg.setOnClickListener(null);
            Glide.with(this)
                    .load(myself.c)
                    .apply(new RequestOptions().placeholder(R.drawable.ic_header_null).error(R.drawable.ic_header_null))
                    .into(mainMineAvatarImg);
        }
    }

    /**
     * Sends nothing when only a check is needed and checkWeChatOk is already set, or when neither
     * flag is set.
     */
    public void bindWeChat() {
        if (needBindWeChat) {
            doBindWeChat();
        } else if (needCheckWeChat && !checkWeChatOk) {
            doCheckWeChat();
        }
    }

    private void doBindWeChat() {
        // The request goes out first and the follow-up is stored right after; the code comes back
        // later through onWXLoginCodeRetrieved, which runs whatever follow-up is stored at that
        // point.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        // 微信启动+微信授权
        xl0.c().b().sendReq(req);
        weChatAuthFollowUp = new WeChatAuthFollowUp() {
            @Override
            public void onAuthCodeReceived(String code) {
                // A finishing activity skips the bind, so no loading dialog opens on a closing
                // screen.
                if (getActivity().isFinishing()) {
                    return;
                }
                ProgressDialog.showLoading(getActivity(), "正在绑定微信");
                // The wk0.y callback hides the loading dialog in both its success and failure
                // branches.
                wk0.c().a(getContext(), "YOUR_WECHAT_APP_ID", code, new wk0.y() {
                    @Override
                    public void a(ul0 user) {
                        // On success the user is stored and checkWeChatOk blocks further checks,
                        // before the screen is refreshed (if the user has not left it meanwhile).
                        super.a(user);
                        ProgressDialog.hideLoading();
                        xl0.c().a("BindWeChat", "success");
                        vl0.a(user);
                        checkWeChatOk = true;
                        if (getView() != null) {
                            displayMyInfo();
                        }
                        xm0.b("sp_wechat_is_bind", true);
                    }

                    // The flags stay as they were on failure, so a new tap sends the bind request
                    // again.
                    @Override
                    public void a(int code, String msg) {
                        super.a(code, msg);
                        xl0.c().a("BindWeChat", "fail: " + msg + ", " + " userId: " + wk0.c().a());
                        ProgressDialog.hideLoading();
                        bn0.a("微信绑定失败:" + msg);
                    }
                });
            }
        };
    }

    /**
     * Sends the same request as doBindWeChat, but its follow-up passes the code with a wk0.z
     * callback and logs under the ShouQuanWeChat key.
     */
    private void doCheckWeChat() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        // 微信启动+微信授权
        xl0.c().b().sendReq(req);
        weChatAuthFollowUp = new WeChatAuthFollowUp() {
            @Override
            public void onAuthCodeReceived(String code) {
                ProgressDialog.showLoading(getActivity(), "正在授权");
                wk0.c().a(getContext(), "YOUR_WECHAT_APP_ID", code, new wk0.z() {
                    @Override
                    public void a(ul0 user) {
                        super.a(user);
                        ProgressDialog.hideLoading();
                        xl0.c().a("ShouQuanWeChat", "success");
                        vl0.a(user);
                        checkWeChatOk = true;
                        if (getView() != null) {
                            displayMyInfo();
                        }
                        xm0.b("sp_wechat_is_bind", true);
                    }

                    @Override
                    public void a(int code, String msg) {
                        super.a(code, msg);
                        // Logs the message with wk0.c().a(), then hides the dialog and shows the
                        // failure text; since checkWeChatOk stays false, a new tap retries.
                        xl0.c().a("ShouQuanWeChat", "fail: " + msg + ", " + " userId: " + wk0.c().a());
                        ProgressDialog.hideLoading();
                        bn0.a("授权失败: " + msg);
                    }
                });
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind means no event reaches this fragment after ButterKnife has
        // released its views.
        EventBus.getDefault().unregister(this);
        mUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLoginCodeRetrieved(kg0 event) {
        // An answer ends the request it answers: a later code (for another screen) runs nothing here.
        WeChatAuthFollowUp followUp = weChatAuthFollowUp;
        weChatAuthFollowUp = null;
        // When zm0.a(event.a) is true, the not-authorized text shows and the follow-up, already
        // cleared above, is dropped.
        if (zm0.a(event.a)) {
            bn0.a("未授权");
            return;
        }
        if (followUp != null) {
            followUp.onAuthCodeReceived(event.a);
        }
    }


    @OnClick(R.id.main_mine_all_coin_layout)
    public void onAllCoinLayoutClicked() {
        // Checks the same flag as onCreateView: money mode opens WithDrawActivity, otherwise a web
        // page opens in WebActivity.
        if (xm0.a("sp_show_ad_open_id", false)) {
            Intent intent = new Intent(getContext(), WithDrawActivity.class);
            getContext().startActivity(intent);
        } else {
            WebActivity.Companion.start(getActivity(), "http://convert.example/H5/convert_H5/home.html");
        }
    }

    @OnClick(R.id.main_mine_today_coin_layout)
    public void onTodayCoinLayoutClicked() {
        // Starts CoinDetailActivity through the fragment's context.
        Intent intent = new Intent(getContext(), CoinDetailActivity.class);
        getContext().startActivity(intent);
    }

    @OnClick(R.id.bind_wechat_text)
    public void onBindWechatClicked() {
        // Takes the same path as an avatar tap.
        bindWeChat();
    }
}
