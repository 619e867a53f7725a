/*
 * Shows two grids of earning tasks, a new-user list and a list of repeating tasks, both built by
 * initData from the config at yw0.b().i. A tap goes through handleClick, which either claims a
 * new-user award through wk0 with NewTaskAwardCallback, or opens the screen, reward video, share,
 * WeChat bind or calendar reminder behind the item's type code. Replies come back through wk0
 * callbacks that show a coin dialog and lead back to initData, where the dataSizeChange flag
 * decides between a rebuild and a plain redraw. Share and video tasks keep state across visits in
 * xm0 under click_wechat_share, wechat_share_count and watch_ad_timestamp. WeChat auth codes
 * arrive as EventBus kg0 events and are handed to the follow-up stored by the last bind attempt.
 */
package com.talrarel.earnmoney.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bytedance.bdtracker.am0;
import com.bytedance.bdtracker.ax0;
import com.bytedance.bdtracker.bn0;
import com.bytedance.bdtracker.bx0;
import com.bytedance.bdtracker.cg0;
import org.greenrobot.eventbus.Subscribe;
import com.bytedance.bdtracker.em0;
import com.bytedance.bdtracker.ff0;
import com.bytedance.bdtracker.fl0;
import com.bytedance.bdtracker.gm0;
import com.bytedance.bdtracker.hf0;
import com.bytedance.bdtracker.if0;
import me.drakeet.floo.Floo;
import com.bytedance.bdtracker.jl0;
import com.bytedance.bdtracker.kg0;
import com.bytedance.bdtracker.kl0;
import com.bytedance.bdtracker.kx0;
import me.drakeet.floo.Navigation;
import com.bytedance.bdtracker.ll0;
import com.bytedance.bdtracker.pi0;
import com.bytedance.bdtracker.rk0;
import com.bytedance.bdtracker.sd0;
import com.bytedance.bdtracker.tl0;
import com.bytedance.bdtracker.tm0;
import com.bytedance.bdtracker.ul0;
import org.greenrobot.eventbus.EventBus;
import com.bytedance.bdtracker.vk0;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.vw0;
import com.bytedance.bdtracker.wk0;
import com.bytedance.bdtracker.xl0;
import com.bytedance.bdtracker.xm0;
import com.bytedance.bdtracker.yw0;
import com.bytedance.bdtracker.zm0;
import com.bytedance.bdtracker.zw0;
import com.talrarel.earnmoney.R;
import com.talrarel.earnmoney.R2;
import com.talrarel.earnmoney.activities.BaseMainActivity;
import com.talrarel.earnmoney.activities.GameActivity;
import com.talrarel.earnmoney.activities.GuessIdiomHomeActivity;
import com.talrarel.earnmoney.activities.LuckyTurntableActivity;
import com.talrarel.earnmoney.activities.MainHomeActivity;
import com.talrarel.earnmoney.activities.MainProfitActivity;
import com.talrarel.earnmoney.activities.NineWheelActivity;
import com.talrarel.earnmoney.manager.RewardVideoManager;
import com.talrarel.earnmoney.view.alert.ProgressDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorveno.work.app.view.dialog.GetGoldCoinsDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class EarnTaskListFragment extends BaseFragment {

    public static final String TAG = "EarnTaskListFragment";
    /**
     * These views are bound through their R2 ids and are null until binding, which
     * initRecyclerView needs to have happened before init runs.
     */
    @BindView(R2.id.rec_list_task)
    public RecyclerView recListTask;
    @BindView(R2.id.rec_more_task)
    public RecyclerView recMoreTask;
    @BindView(R2.id.lin_new_wrapper)
    public LinearLayout linNewWrapper;

    /**
     * Rows of the two grids; initData clears and refills these same list objects, which are the
     * ones handed to the adapters.
     */
    public List<if0> limitBeans = new ArrayList<>();
    public List<if0> taskBeans = new ArrayList<>();
    /**
     * Both adapters are only created in initRecyclerView, and initData treats a null limitAdapter
     * as "not set up yet".
     */
    public ff0 limitAdapter;
    public ff0 taskAdapter;
    /**
     * Set by doBindWeChat and used by onWXLoginCodeRetrieved. It stays null until the first bind
     * attempt, so a code that arrives earlier is dropped. The next WeChat answer clears it.
     */
    public WeChatAuthCallback weChatAuthFollowUp = null;

    /**
     * Makes the next initData rebuild both lists instead of only redrawing them;
     * NewTaskAwardCallback sets it after every claim, whether it succeeds or fails.
     */
    public boolean dataSizeChange = false;
    /**
     * Holds the result of the last sendReq in shareToWx; false means WeChat never received the
     * request.
     */
    public boolean isShareSucc;
    /**
     * Set true when a share request starts and back to false once the share award has been booked.
     */
    public boolean clickShare = false;

    public static EarnTaskListFragment newInstance() {
        return new EarnTaskListFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.task_list_layout;
    }

    /**
     * The order matters: the EventBus registration comes first so that no kg0 event is missed, and
     * the adapters must exist before initData runs.
     */
    @Override
    public void init() {
        // Paired with the EventBus.getDefault().unregister(this) call in onDestroy.
        EventBus.getDefault().register(this);
        initRecyclerView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initRecyclerView() {
        limitAdapter = new ff0(getActivity());
        // Both grids use two columns, and both adapters send taps to the same handleClick, so the
        // new-user award check runs for taps in either grid.
        recListTask.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recListTask.setAdapter(limitAdapter);
        limitAdapter.a(this::handleClick);

        taskAdapter = new ff0(getActivity());
        recMoreTask.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recMoreTask.setAdapter(taskAdapter);
        taskAdapter.a(this::handleClick);
    }

    /**
     * Rebuilds only on the first filled call, while limitBeans is empty, or when dataSizeChange is
     * set; any other call just redraws the grids.
     */
    final void initData() {
        // 尚未初始化
        if (limitAdapter == null) {
            // limitAdapter is only set in initRecyclerView, so a call before it leaves both lists
            // untouched.
            return;
        }

        // 处于没有改变状态，所以直接刷新View
        if ((limitBeans.size() > 0 && !dataSizeChange)) {
            // The lists are already filled and no claim has flagged a change, so both grids are
            // redrawn with their current items.
            limitAdapter.notifyDataSetChanged();
            taskAdapter.notifyDataSetChanged();
            dataSizeChange = false;
            return;
        }
        // 以下清空后重新填充数据

        limitBeans.clear();
        taskBeans.clear();

        // 新手任务
        zw0.s config = yw0.b().i;
        // Each if0 starts with the type code that handleClick switches on; new-user items take
        // fields a and c of a config entry, while the task list below takes field b of the same
        // entry.
        limitBeans.add(new if0(900, R.drawable.ic_task_new_luck_card, getString(R.string.str_play_card), getString(R.string.str_card_detail), "有机会刮中现金哦", config.a.a, config.a.c));
        limitBeans.add(new if0(300, R.drawable.ic_task_new_lucky_wheel, getString(R.string.str_play_lucky), getString(R.string.str_lucky_coin_detail), "转盘天天送你金币", config.b.a, config.b.c));
        limitBeans.add(new if0(100, R.drawable.ic_task_new_idiom, getString(R.string.str_play_idiom), getString(R.string.str_down_coin_detail), "每次参赛即可获得积分", config.c.a, config.c.c));
        limitBeans.add(new if0(800, R.drawable.ic_task_new_gift, getString(R.string.str_play_activity), getString(R.string.str_activity_coin_detail), "有机会拿iphone11ProMax", config.d.a, config.d.c));
        limitBeans.add(new if0(901, R.drawable.ic_task_new_game, getString(R.string.str_game_first), getString(R.string.str_game_detail), "", config.f.a, config.f.c));
        limitBeans.add(new if0(902, R.drawable.ic_task_new_wechat, getString(R.string.str_bind_first), getString(R.string.str_bind_detail), "绑定微信金币防丢失", config.g.a, config.g.c));
        limitBeans.add(new if0(903, R.drawable.ic_task_new_sign_in, getString(R.string.str_remind_first), getString(R.string.str_remind_detail), "天天签到领金币", config.h.a, config.h.c));

        // Only this adapter also receives linNewWrapper; taskAdapter gets its list alone.
        limitAdapter.a(limitBeans, linNewWrapper);

        taskBeans.add(new if0(800, R.drawable.ic_task_new_gift, getString(R.string.str_activity_to_coin), getString(R.string.str_activity_coin_detail), "集齐碎片去兑换好礼", config.d.b, ""));
        taskBeans.add(new if0(100, R.drawable.ic_task_new_idiom, getString(R.string.str_down_to_coin), getString(R.string.str_down_coin_detail), "每一次参赛即可获得积分", config.c.b, ""));
        taskBeans.add(new if0(900, R.drawable.ic_task_new_luck_card, getString(R.string.str_card_coin), getString(R.string.str_card_detail), "有机会刮中现金哦", config.a.b, ""));
        taskBeans.add(new if0(300, R.drawable.ic_task_new_lucky_wheel, getString(R.string.str_lucky_coin), getString(R.string.str_lucky_coin_detail), "转盘天天送你金币", config.b.b, ""));
        taskBeans.add(new if0(901, R.drawable.ic_task_new_game, getString(R.string.str_game_coin), getString(R.string.str_game_detail), "", config.f.b, ""));
        taskBeans.add(new if0(700, R.drawable.ic_task_new_share, getString(R.string.str_share_coin), getString(R.string.str_share_coin_detail), "", config.j.b, ""));
        taskBeans.add(new if0(600, R.drawable.ic_task_new_phone, getString(R.string.str_phone_coin), getString(R.string.str_phone_coin_detail), "有机会拿iphone11ProMax", config.k.b, ""));

        // The video and red-packet entries appear only while sp_show_ad_open_id is true, and
        // handleClick checks the same flag again for code 500.
        if (xm0.a("sp_show_ad_open_id", false)) {
            taskBeans.add(new if0(500, R.drawable.ic_task_new_vedio, getString(R.string.str_video_coin), getString(R.string.str_video_coin_detail), "视频也可以赚钱", config.i.b, ""));

            // 添加红包入口
            taskBeans.add(new if0(1002, R.drawable.ic_task_new_lucky_wheel, "种红包得现金", "种红包", "", 18888, ""));
        }

        // 添加打卡入口
        taskBeans.add(new if0(1001, R.drawable.ic_task_new_phone, "打卡抢口罩", "抢口罩", "", 18888, ""));

        taskAdapter.a(taskBeans);
    }

    /**
     * When hf0.c(bean) is true, the tap claims the new-user award and nothing else happens;
     * otherwise the type code picks the action, and a code with no case does nothing.
     */
    private void handleClick(if0 bean) {
        if (hf0.c(bean)) {
            deliverNewTaskAward(bean);
            return;
        }

        switch (bean.e()) {
            case 1001:
                // Codes 1001 and 1002 open routes by name through Floo, not by activity class.
                Floo.navigation(getActivity(), "outbreak").start();
                break;
            case 1002:
                Navigation adWindow = Floo.navigation(getActivity(), "chuanzhi");
                adWindow.putExtra("url", "https://engine.lvehaisen.com/index/activity?appKey=YOUR_APP_KEY&adslotId=YOUR_ADSLOT_ID");
                adWindow.start();
                break;
            case 100:
                startActivity(new Intent(getActivity(), GuessIdiomHomeActivity.class));
                break;
            case 200:
                // switchTab(0) needs the host to be a BaseMainActivity; no entry built in initData
                // uses code 200.
                BaseMainActivity activity = (BaseMainActivity) getActivity();
                if (activity != null) {
                    activity.switchTab(0);
                }
                break;
            case 300:
                xl0.c().a("Turntable_Enter");
                LuckyTurntableActivity.gotoLuckyTurntable(this, "HOME_SETTINGS", 1001);
                break;
            case 500:
                xl0.c().a("Watch_Video_Click");
                if (xm0.a("sp_show_ad_open_id", false)) {
                    // Either of the two ad units being ready is enough to go on to
                    // updateWatchVideoTime, which may first fetch the last watch time.
                    if (RewardVideoManager.getInstance(vk0.S0().q0()).isReady() || RewardVideoManager.getInstance(vk0.S0().C()).isReady()) {
                        updateWatchVideoTime();
                        break;
                    } else {
                        // When neither unit is ready, only the q0 unit is preloaded, and the user
                        // is told the video is not ready yet.
                        RewardVideoManager.getInstance(vk0.S0().q0()).load(sd0.l().b(), RewardVideoManager.RewardVideoScene.VideoTask);
                        bn0.a(getString(R.string.em_reward_video_not_ready));
                        break;
                    }
                }
                break;
            case 600:
                startActivity(new Intent(getActivity(), NineWheelActivity.class));
                break;
            case 700: // 微信分享
                // After the first paid share, recordShare has set the count to 1, so later taps on
                // this item do nothing.
                if (xm0.a("wechat_share_count", 0) == 0) {
                    shareToWx();
                }
                break;
            case 800:
                startActivity(new Intent(getActivity(), MainHomeActivity.class));
                break;
            case 900:
                xl0.c().a("Luckycard_Enter");
                startActivity(new Intent(getActivity(), MainProfitActivity.class));
                break;
            case 901:
                xl0.c().a("Game_Enter");
                startActivity(new Intent(getActivity(), GameActivity.class));
                break;

            case 902:
                doBindWeChat();
                break;
            case 903:
                checkPermission();
                break;
        }
    }

    /**
     * Shows a loading dialog, then books the item's award with its b() and c(), where c() is the
     * count the success dialog shows; NewTaskAwardCallback hides the loading dialog in both
     * outcomes. The return value is always true and unused by handleClick.
     */
    private boolean deliverNewTaskAward(if0 item) {
        ProgressDialog.showLoading(getActivity(), "正在领取奖励");

        xl0.c().a("new_user_gift_award_get", item.b());
        wk0.c().a(getContext(), item.b(), item.c(), 0, new NewTaskAwardCallback(this, item));
        return true;
    }

    /**
     * The points are drawn by pi0.a from ax0.v() and ax0.u() and sent with the request, but the
     * dialog shows rep.c.b from the reply, not the local value.
     */
    private boolean deliverVideoTaskAward() {
        int points = getVideoAward();
        ProgressDialog.showLoading(getActivity(), "正在领取奖励");

        wk0.c().a(getContext(), bx0.e(), points, 0, new wk0.q0() {
            @Override
            public void a(ll0 rep) {
                super.a(rep);
                xl0.c().a("FunnyVideo", "success");
                ProgressDialog.hideLoading();

                // 显示本次获奖积分
                int newPoints = rep.c.b;
                // getString throws once the fragment is detached; the coins below are booked either way.
                if (isAdded()) {
                    showGetReward(newPoints, getString(R.string.reward));
                }

                cg0.b().k(rep.c.b);
                vl0.a(rep.c.c, rep.c.d);
            }

            @Override
            public void a(int code, String error) {
                super.a(code, error);

                xl0.c().a("FunnyVideo", "fail: " + error + ",  userId: " + wk0.c().a());
                ProgressDialog.hideLoading();
                // The failure toast only appears while the host activity is alive and not
                // finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    bn0.a(getString(R.string.em_get_reward_failed));
                }
            }
        });

        return true;
    }

    private int getVideoAward() {
        return pi0.a(ax0.v(), ax0.u());
    }

    /**
     * Runs from onResume after a share was started. On success, recordShare stops later payouts;
     * on failure, click_wechat_share is cleared so the next resume does not try again, and the
     * error text is shown as is.
     */
    private void deliverWechatShareTaskAward() {
        ProgressDialog.showLoading(getActivity(), "正在获取奖励");

        // Points are drawn by pi0.a from ax0.t() and ax0.s(), the same way the video award is
        // drawn.
        int points = pi0.a(ax0.t(), ax0.s());
        wk0.c().a(getContext(), bx0.n(), points, 0, new wk0.q0() {

            @Override
            public void a(ll0 rep) {
                super.a(rep);
                ProgressDialog.hideLoading();
                xl0.c().a("wechat_share_success");
                recordShare();
                // 显示本次获奖积分
                int newPoints = rep.c.b;
                if (isAdded()) {
                    showGetReward(newPoints, getString(R.string.share));
                }
                clickShare = false;
                cg0.b().Q(newPoints);
                vl0.a(rep.c.c, rep.c.d);
            }

            @Override
            public void a(int code, String error) {
                super.a(code, error);
                ProgressDialog.hideLoading();
                xm0.b("click_wechat_share", false);
                bn0.a(error);
            }
        });
    }

    /**
     * Books the double award for taskId with the key from the first claim's reply, passing 2 as
     * the fourth argument where the first claim passes 0. DoubleRewardVideoListener calls this
     * once the x2 video pays out.
     */
    final void submitDoubleTask(String taskId, String secretKey) {
        // The ad unit id is read when the request starts, so the dialog uses that value even if it
        // changes before the reply arrives.
        String unitId = vk0.S0().q();
        wk0.c().a(getContext(), taskId, secretKey, 2, new wk0.f0() {
            @Override
            public void a(fl0 rep) {
                super.a(rep);
                int newPoints = rep.c.b;
                if (getActivity() != null && !getActivity().isFinishing()) {
                    GetGoldCoinsDialog dialog = new GetGoldCoinsDialog(getContext());
                    dialog.setTitleText("恭喜获取", newPoints);
                    dialog.setContentText("体验更多功能，金币领多多");
                    dialog.setBottomFLAdUnit(unitId);
                    dialog.setCloseFullFLUnit(vw0.w(), true);
                    dialog.displaySafely(getActivity());
                }
                xl0.c().a("CheckInDouble", "success");
                // The reply's amount is booked through cg0.b().l, while the first award and the
                // video award go through k.
                cg0.b().l(newPoints);
                vl0.a(rep.c.c, rep.c.d);
            }

            @Override
            public void a(int code, String error) {
                super.a(code, error);
                bn0.a("翻倍奖励失败");
                xl0.c().a("CheckInDouble", "fail: " + error + ",  userId: " + wk0.c().a());
            }
        });
    }

    /**
     * Moves the count only from 0 to 1; a count already above 0 is left as it is.
     */
    private void recordShare() {
        if (xm0.a("wechat_share_count", 0) == 0) {
            xm0.b("wechat_share_count", 1);
        }
    }

    /**
     * Shows the q0 reward video. On a verified reward it stores the watch time, books the award
     * and schedules a list refresh; on close it preloads the next video. Returns false with no
     * activity, or when show fails, in which case the not-ready toast appears and a reload is
     * started.
     */
    private boolean watchAwardVideo() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }

        RewardVideoManager.RewardVideoListener callback = new RewardVideoManager.RewardVideoListener() {
            @Override
            public void onAdClosed() {
                RewardVideoManager.getInstance(vk0.S0().q0()).load(sd0.l().b(), RewardVideoManager.RewardVideoScene.VideoTask);
            }

            @Override
            public void onRewardVerified() {
                rk0.a();
                // This timestamp gates the next paid video in watchVideo.
                xm0.b("watch_ad_timestamp", gm0.b());
                deliverVideoTaskAward();
                // new Handler() posts to the current thread's looper, so initData runs after this
                // callback returns instead of inside it.
                new Handler().post(() -> initData());
            }
        };

        if (RewardVideoManager.getInstance(vk0.S0().q0()).show(activity, callback)) {
            return true;
        }

        xl0.c().a("LoadingVideoToastShow");
        bn0.a(getString(R.string.em_reward_video_not_ready));
        RewardVideoManager.getInstance(vk0.S0().q0()).load(sd0.l().b(), RewardVideoManager.RewardVideoScene.VideoTask);
        return false;
    }

    /**
     * Plays the award video only when at least limitAdapter.a() whole minutes have passed since
     * the stored watch time. Example: times 150000 ms apart give 150 s, then 2 minutes by integer
     * division, so a value of 3 means no video. When the wait is not over, nothing is shown.
     */
    private void watchVideo() {
        // With nothing stored, the -1 default makes the difference gm0.b() + 1.
        long timeVideo = gm0.b() - xm0.a("watch_ad_timestamp", -1L);
        long minuteVideo = timeVideo / 1000L / 60L;
        if (minuteVideo >= limitAdapter.a()) {
            watchAwardVideo();
        }
    }

    /**
     * Every branch ends in watchVideo, so a failed reply or an empty record list still goes on,
     * using whatever time is stored (or -1).
     */
    private void updateWatchVideoTime() {
        long timestamp = xm0.a("watch_ad_timestamp", -1L);
        if (timestamp == -1L) {
            // The stored time is missing, so the video task's records are fetched first and the
            // first record returned supplies the time.
            wk0.c().a(getContext(), bx0.e(), 1, new wk0.j0() {
                @Override
                public void a(jl0 rep) {
                    if (kl0.c(rep)) {
                        ArrayList<tl0> taskRecordItems = rep.c.a;
                        if (taskRecordItems != null && taskRecordItems.size() > 0) {
                            tl0 item = taskRecordItems.get(0);
                            // em0.a turns the record's b into a Date, whose millisecond time is
                            // stored in the same form that gm0.b() writes.
                            long timestamp = em0.a(item.b).getTime();
                            xm0.b("watch_ad_timestamp", timestamp);
                            watchVideo();

                            // 重绘今天是否完成状态
                            initData();
                        } else {
                            watchVideo();
                        }
                    } else {
                        watchVideo();
                    }
                }
            });
        } else {
            watchVideo();
        }
    }

    /**
     * Shows a coin dialog for newPoints with task as its text, and closing it rebuilds the lists
     * through initData. Nothing is shown once the activity is gone or finishing.
     */
    private void showGetReward(int newPoints, String task) {
        String unitId = vk0.S0().q();
        if (getActivity() != null && !getActivity().isFinishing()) {
            GetGoldCoinsDialog dialog = new GetGoldCoinsDialog(getActivity());
            dialog.setBottomFLAdUnit(unitId);
            dialog.setTitleText("恭喜获得", newPoints);
            dialog.setContentText(task);
            dialog.setCloseFullFLUnit(vw0.w(), true);
            dialog.setOnCloseListener(new GetGoldCoinsDialog.OnCloseListener() {
                @Override
                public void onClose() {
                    super.onClose();
                    initData();
                }
            });
            dialog.displaySafely(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();

        if (xm0.a("wechat_share_count", 0) == 0
                && xm0.a("click_wechat_share", false)) {
            deliverWechatShareTaskAward();
        }
    }

    /**
     * Checks the install through xl0's api, then sends the image through a second api created and
     * registered here with the app id.
     */
    private void shareToWx() {
        IWXAPI api = xl0.c().b();
        if (!api.isWXAppInstalled()) {
            bn0.a(getString(R.string.wechat_not_install_hint));
            return;
        }

        // This flag must be set before the send, because the return to the app runs onResume,
        // which reads it.
        xm0.b("click_wechat_share", true);
        clickShare = true;

        IWXAPI wxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");

        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.wechat_share_image);
        WXImageObject imageObject = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;

        // The 108 by 192 thumbnail is turned into the byte array that thumbData holds by am0.a.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 108, 192, true);
        msg.thumbData = am0.a(thumbBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img";
        req.message = msg;
        // WXSceneSession sends the image to a chat, not to the moments feed.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        isShareSucc = wxapi.sendReq(req);
        // Both bitmaps are recycled right after sendReq returns and are not used again.
        bmp.recycle();
        thumbBmp.recycle();

        // 分享请求发送失败
        if (!isShareSucc) {
            // Nothing went to WeChat, so the return to the app must not pay the share.
            xm0.b("click_wechat_share", false);
            bn0.a(getString(R.string.wechat_share_fail));
            xl0.c().a("wechat_share_fail");
        }
    }

    /**
     * Only the first grant result is checked; for the request made by checkPermission, that is
     * WRITE_CALENDAR. Any other request code also ends in the permission toast.
     */
    @Override
    public void onRequestPermissionsResult(int reqCode, @NonNull String[] permission, @NonNull int[] grantResult) {
        super.onRequestPermissionsResult(reqCode, permission, grantResult);
        if (reqCode == 1024 && grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
            settingCalendar();
        } else {
            xl0.c().a("open_remind_fail");
            bn0.a(getContext().getString(R.string.str_open_permission));
        }
    }

    /**
     * When tm0.a returns false, asks for both calendar permissions with code 1024, which
     * onRequestPermissionsResult matches; otherwise it adds the reminders at once.
     */
    private void checkPermission() {
        if (!tm0.a(getContext())) {
            String[] permissions = new String[2];
            permissions[0] = Manifest.permission.WRITE_CALENDAR;
            permissions[1] = Manifest.permission.READ_CALENDAR;

            requestPermissions(permissions, 1024);
        } else {
            settingCalendar();
        }
    }

    /**
     * Adds reminders for today at 08:00 and 20:00. Each time is built as today's date string
     * followed by the clock time, then parsed by gm0.b with gm0.a.
     */
    private void settingCalendar() {
        String today = gm0.a(gm0.b);
        // 开启早上8点和晚上20点的日程提醒
        String morningDateString = today + " 08:00:00";
        long morningTime = gm0.b(morningDateString, gm0.a);
        String eveningDateString = today + " 20:00:00";
        long eveningTime = gm0.b(eveningDateString, gm0.a);
        // Success is decided by the morning entry alone; on success, hf0.e marks the config's h.c
        // and the lists are rebuilt.
        boolean result = kx0.a(getContext(), getString(R.string.str_moning_title), getString(R.string.str_morning_content), morningTime);
        kx0.a(getContext(), getString(R.string.str_evening_title), getString(R.string.str_evening_content), eveningTime);

        if (result) {
            xl0.c().a("open_remind_success");
            hf0.e(yw0.b().i.h.c);
            initData();
        } else {
            xl0.c().a("open_remind_fail");
            bn0.a(getContext().getString(R.string.str_open_bind_failed));
        }
    }

    /**
     * Sends the auth request, then stores the follow-up that onWXLoginCodeRetrieved runs with the
     * returned code; a second tap replaces the stored follow-up.
     */
    private void doBindWeChat() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        IWXAPI api = xl0.c().b();
        api.sendReq(req);

        weChatAuthFollowUp = new WeChatAuthCallback() {
            @Override
            public void onCodeReceived(String code) {
                // A finishing activity drops the code without binding and without a message.
                if (getActivity().isFinishing()) {
                    return;
                }
                ProgressDialog.showLoading(getActivity(), getContext().getString(R.string.str_bind_wechat_run));
                // Exchanges the code for a binding. On success, the bound flag is stored, the
                // config's g.c is marked through hf0.e, and the lists are rebuilt.
                wk0.c().a(getContext(), "YOUR_WECHAT_APP_ID", code, new wk0.y() {
                    @Override
                    public void a(ul0 rep) {
                        super.a(rep);
                        ProgressDialog.hideLoading();
                        xl0.c().a("BindWeChat", "success");
                        vl0.a(rep);
                        xm0.b("sp_wechat_is_bind", true);
                        hf0.e(yw0.b().i.g.c);
                        initData();
                    }

                    @Override
                    public void a(int code, String error) {
                        super.a(code, error);
                        xl0.c().a("BindWeChat", "fail: " + error + ",  userId: " + wk0.c().a());
                        ProgressDialog.hideLoading();
                        if (isAdded()) {
                            bn0.a(getContext().getString(R.string.str_wechat_bind_failed) + error + code);
                        }
                    }
                });
            }

        };
    }

    /**
     * Delivered on the main thread, as the Subscribe mode sets. The follow-up is taken and cleared
     * before the code is checked, so a code for which zm0.a(event.a) is true ends the pending bind
     * with the no-bind toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXLoginCodeRetrieved(kg0 event) {
        // An answer ends the request it answers: a later code (for another screen) binds nothing here.
        WeChatAuthCallback followUp = weChatAuthFollowUp;
        weChatAuthFollowUp = null;
        if (zm0.a(event.a)) {
            bn0.a(getContext().getString(R.string.str_no_bind));
            return;
        }

        // followUp is null when no bind was started, or when an earlier event has already used it.
        if (followUp != null) {
            followUp.onCodeReceived(event.a);
        }
    }

    /**
     * A one-shot hook that says what to do with an auth code; the pending one lives in
     * weChatAuthFollowUp.
     */
    public abstract static class WeChatAuthCallback {
        public abstract void onCodeReceived(String code);

    }
}
