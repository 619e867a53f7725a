/*
 * Runs a withdrawal screen that turns a coin balance into a cash figure, lets the user pick an
 * amount and submit a withdrawal with name and ID card. On creation it checks for a logged-in
 * user, decides whether the WeChat account must be bound or only authorized, fills a horizontal
 * list with three fixed amounts, and on each start asks the server which group the user is in and
 * which tasks are met. Picking a list amount or an eligible task image sets withdrawTaskId, the id
 * that doWithdraw sends. WeChat authorization is split in two: a request is sent and a callback is
 * stored, and the code later arrives through an EventBus event that runs that callback. Submitting
 * requires the agreement checkbox, a successful authorization, and valid name and ID input, in
 * that order.
 */
package com.talrarel.earnmoney.activities;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.bdtracker.al0;
import com.bytedance.bdtracker.bn0;
import com.bytedance.bdtracker.cg0;
import org.greenrobot.eventbus.Subscribe;
import com.bytedance.bdtracker.jf0;
import com.bytedance.bdtracker.jm0;
import com.bytedance.bdtracker.kg0;
import com.bytedance.bdtracker.ml0;
import com.bytedance.bdtracker.ol0;
import com.bytedance.bdtracker.ql0;
import com.bytedance.bdtracker.ul0;
import org.greenrobot.eventbus.EventBus;
import com.bytedance.bdtracker.vk0;
import com.bytedance.bdtracker.vl0;
import com.bytedance.bdtracker.vm0;
import com.bytedance.bdtracker.wk0;
import com.bytedance.bdtracker.xl0;
import com.bytedance.bdtracker.zm0;
import com.talrarel.earnmoney.R;
import com.talrarel.earnmoney.adapter.WithdrawDataAdapter;
import com.talrarel.earnmoney.view.WithDrawCheckDialogFragment;
import com.talrarel.earnmoney.view.alert.MessageDialog;
import com.raldeto.playearn.ui.privacy.SettlePrivacyActivity;
import com.raldeto.playearn.ui.privacy.UserPrivacyActivity;
import com.taurusx.ads.core.api.TaurusXAdLoader;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing PhoneCheckListener lets a phone-check dialog resume a withdrawal through
 * checkPhoneNumberSuccess, which reuses the name and ID stored by withdrawButtonClick.
 */
public class WithDrawActivity extends BaseActivity implements WithDrawCheckDialogFragment.PhoneCheckListener {

  public WithdrawDataAdapter adapter;

  public static int WITHDRAW_AMOUNT_100 = 100;

  public static int WITHDRAW_AMOUNT_200 = 200;

  public static int WITHDRAW_AMOUNT_500 = 500;

  /**
   * Copied from WITHDRAW_AMOUNT_100 once during class initialization, so later assignments to
   * WITHDRAW_AMOUNT_100 do not change it.
   */
  public static int WITHDRAW_MIN_AMOUNT = WITHDRAW_AMOUNT_100;

  /**
   * The item decoration uses this to find the last list position; it must equal the number of
   * entries added in initRvWithdraw, three, or the last item gets a right offset.
   */
  public static int WITHDRAW_ITEM_COUNT = 3;

  /**
   * Holds the selected list entry: field a is the amount shown and compared with the balance,
   * field b is the task id. It starts as the 100 entry, matching list position 0.
   */
  public jf0 curSelData = new jf0(WITHDRAW_AMOUNT_100, "no_limit_100");

  /**
   * initView sets exactly one of the next two flags to true for a logged-in user; checkWeChatOk
   * turns true only in a success callback of either WeChat flow.
   */
  public boolean needBindWeChat = false; // 是否需要绑定微信
  public boolean checkWeChatOk = false; // 是否校验过微信
  public boolean needCheckWeChat = false; // 是否需要校验微信

  /**
   * Holds the step to run once an authorization code arrives, so the same event handler can serve
   * both the bind flow and the check flow.
   */
  public abstract static class WeChatAuthCallback {
    public abstract void onCodeReceived(String code);
  }

  /**
   * Assigned by doBindWeChat or doCheckWeChat and read by onWXLoginCodeRetrieved. A later flow
   * replaces the earlier callback, and it is never cleared, so another code event reruns the last
   * flow.
   */
  public WeChatAuthCallback weChatAuthFollowUp = null;

  @BindView(R.id.withdraw_bind_wechat_status_text) public TextView withdrawBindWeChatStatusText;
  @BindView(R.id.withdraw_bind_wechat) public TextView withdrawBindWeChat;
  @BindView(R.id.tixian_myCashTv) public TextView myCashTextView;
  @BindView(R.id.withdraw_money) public TextView withdrawMoney;
  @BindView(R.id.cv_tixian) public CardView cv_tixian;
  @BindView(R.id.huodong_xiang) public LinearLayout huodong_xiang;
  @BindView(R.id.keyong_tixian) public LinearLayout keyong_tixian;
  @BindView(R.id.iv_tixian_1) public ImageView iv_tixian_1;
  @BindView(R.id.iv_tixian_2) public ImageView iv_tixian_2;
  @BindView(R.id.iv_tixian_3) public ImageView iv_tixian_3;
  @BindView(R.id.iv_tixian_4) public ImageView iv_tixian_4;
  @BindView(R.id.go_tixianquan) public TextView goTixian;
  @BindView(R.id.go_chou) public TextView goChou;
  @BindView(R.id.count_tixian) public TextView count_tixian;
  @BindView(R.id.check_box_iv) public ImageView checkBoxIv;

  /**
   * Shown only when the server group is not "B"; initTixianPager hides it for group "B".
   */
  @BindView(R.id.precautions_1) public TextView precautions2_tv;

  /**
   * Shown only for server group "B" and hidden for any other group.
   */
  @BindView(R.id.precautions_2) public TextView precautions3_tv;

  @BindView(R.id.settlement_agreement_tv2) public TextView settlementAgreementTv2;

  @BindView(R.id.rv_withdraw) public RecyclerView rvWithdraw;

  /**
   * initTixianPager makes both containers visible when any task in the group "B" list has its b
   * flag set; the input fields feed withdrawButtonClick.
   */
  @BindView(R.id.name_container) public LinearLayout nameContainer; // 我的提现实名信息
  @BindView(R.id.social_id_container) public LinearLayout socialIdContainer; // 我的提现身份证信息
  @BindView(R.id.name_input) public EditText nameInput; // 输入姓名控件
  @BindView(R.id.id_card_input) public EditText idCardInput; // 输入身份证控件

  /**
   * Starts empty and is replaced by the server list for group "B". The click handlers index
   * positions 0 to 3, reading b as whether the task is met and a as its task id.
   */
  public ArrayList<ml0> tiTask = new ArrayList<>();

  /**
   * Starts as the id of curSelData, the first list entry. Picking a list item or a task image
   * overwrites the id from the other.
   */
  public String withdrawTaskId = curSelData.b;

  /**
   * Set to true for every group other than "B". Only then does withdrawButtonClick compare the
   * selected amount with the cash balance.
   */
  public boolean isAGoroup = false;

  @Override public int getLayout() {
    return R.layout.withdraw_layout;
  }

  @Override public void initView() {
    super.initView();
        // vl0.b() supplies the current user; null shows a dialog whose button finishes the
        // activity.
        ul0 userInfo = vl0.b();
        if (userInfo == null) {
            new MessageDialog(this)
                    .setTitle("错误")
                    .setContent("您还未登录, 请先登录")
                    .setDoneButtonText("知道了")
                    .setDoneButtonListener(v -> {
                        finish();
                    })
                    .show();
            // Returning here leaves both need flags false, so a later bindWeChat call starts
            // neither WeChat flow.
            return;
        }
        // When zm0.a(userInfo.e) is true, the account row later runs doBindWeChat; otherwise it
        // runs doCheckWeChat.
        if (zm0.a(userInfo.e)) {
            withdrawBindWeChatStatusText.setText("尚未设置微信提现账户");
            withdrawBindWeChat.setText("去设置");
            needBindWeChat = true;
        } else {
            withdrawBindWeChatStatusText.setText("授权微信");
            withdrawBindWeChat.setText("去授权");
            needCheckWeChat = true;
        }
    }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Paired with EventBus.getDefault().unregister(this) in onDestroy. Keep the two calls balanced.
    EventBus.getDefault().register(this);
    int coin = vl0.a();
    displayMyCoin();

    try {
      // Integer division truncates before the "K" is added: 12345 coins becomes "12K" and 999
      // coins becomes "0K". The catch keeps a reporting failure from stopping onCreate.
      String coinStr = "" + (coin / 1000) + "K";
      HashMap<String, String> value = new HashMap<>();
      value.put("coin", coinStr);
      xl0.c().b("WithdrawShow", value);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Appends two policy spans, i equal to 0 and then 1. LinkMovementMethod is what lets the
    // ClickableSpans receive taps, and the long-click listener returns true so long presses are
    // consumed.
    for (int i = 0; i < 2; i++) {
      SpannableString spannableString = getClickableSpan(i);
      settlementAgreementTv2.append(spannableString);
      settlementAgreementTv2.setMovementMethod(LinkMovementMethod.getInstance());
      settlementAgreementTv2.setOnLongClickListener(v -> true);
    }

    // Paint.setFlags replaces every existing flag, so anti-aliasing has to be turned back on
    // afterwards. Swapping the two calls would leave the text underlined but not anti-aliased.
    goTixian.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
    goTixian.getPaint().setAntiAlias(true);
    goChou.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
    goChou.getPaint().setAntiAlias(true);

    initRvWithdraw();
    // Only starts loading the interstitial; onResume shows it once the loader reports it ready.
    TaurusXAdLoader.getInterstitial(this, "YOUR_INTERSTITIAL_AD_UNIT_ID").loadAd();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the ad appears on the first resume after the load completes,
        // including a return from another screen.
        if (TaurusXAdLoader.isInterstitialReady("YOUR_INTERSTITIAL_AD_UNIT_ID")) {
            TaurusXAdLoader.showInterstitial(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        }
    }

    /**
     * 设置item的的间距
     */
    private void initRvWithdraw() {
        // The order fixes the list positions: 100 at 0, 200 at 1, 500 at 2.
        ArrayList<jf0> withdraws = new ArrayList<>();
        withdraws.add(new jf0(WITHDRAW_AMOUNT_100, "no_limit_100"));
        withdraws.add(new jf0(WITHDRAW_AMOUNT_200, "no_limit_200"));
        withdraws.add(new jf0(WITHDRAW_AMOUNT_500, "no_limit_500"));

        adapter = new WithdrawDataAdapter(withdraws);
        // Marks the tapped position, copies its entry into curSelData and redraws the list.
        // updateWithdrawTv then resets the four task images and takes the amount and id from the
        // new selection.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            WithdrawDataAdapter withdrawAdapter = (WithdrawDataAdapter) adapter;
            withdrawAdapter.setSelected(position);
            curSelData = withdrawAdapter.getItem(position);
            adapter.notifyDataSetChanged();
            updateWithdrawTv();
        });
        rvWithdraw.setAdapter(adapter);
        rvWithdraw.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvWithdraw.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first item gets no left offset and the last no right offset, so both ends
                // line up with the list edges. Between items 0 and 1 the gap is item 0's right
                // offset plus item 1's left offset, twice jm0.a(this, 4.0F).
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = jm0.a(WithDrawActivity.this, 0.0F);
                } else {
                    outRect.left = jm0.a(WithDrawActivity.this, 4.0F);
                }

                if (parent.getChildLayoutPosition(view) == WITHDRAW_ITEM_COUNT - 1) {
                    outRect.right = jm0.a(WithDrawActivity.this, 0.0F);
                } else {
                    outRect.right = jm0.a(WithDrawActivity.this, 4.0F);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, so coming back from another screen queries
        // the server again and may replace tiTask and the group flag.
        initTixianPager();
    }

  @OnClick({
      R.id.account_rl, R.id.withdrawal_button, R.id.withdraw_back, R.id.check_box_iv,
      R.id.record_withdraw_rl,
      R.id.go_tixianquan, R.id.go_chou, R.id.iv_tixian_1, R.id.iv_tixian_2, R.id.iv_tixian_3,
      R.id.iv_tixian_4
  }) public void onViewClicked(View v) {
    switch (v.getId()) {
      // Each of the four task cases follows the same pattern. If the task's b flag is set, it
      // highlights its own image, shows the other three as unselected, displays a fixed amount and
      // takes the task's id. Otherwise it only shows a toast.
      case R.id.iv_tixian_1:
        if (null != tiTask){
          if (tiTask.get(0).b) {
            iv_tixian_1.setImageResource(R.drawable.newuser_tixian3);
            iv_tixian_2.setImageResource(R.drawable.newuser_press_1);
            iv_tixian_3.setImageResource(R.drawable.newuser_press_50);
            iv_tixian_4.setImageResource(R.drawable.newuser_press_80);
            // Concatenation gives "¥0.3" here; the integer cases below give "¥1", "¥50" and "¥80".
            withdrawMoney.setText("\u00A5" + 0.3);
            // curSelData is left unchanged, so the group balance check in withdrawButtonClick
            // still uses the last list amount.
            withdrawTaskId = tiTask.get(0).a;
            //选择提现项之后清空自定义框中的选择项
            adapter.setSelected(-1);
            adapter.notifyDataSetChanged();
          } else {
            bn0.a("很抱歉，您还未满足提现条件。");
          }
        }
        break;
      case R.id.iv_tixian_2:
                if (null != tiTask) {
                    if (tiTask.get(1).b) {
                        iv_tixian_2.setImageResource(R.drawable.newuser_tixian1);
                        iv_tixian_1.setImageResource(R.drawable.newuser_press_3);
                        iv_tixian_3.setImageResource(R.drawable.newuser_press_50);
                        iv_tixian_4.setImageResource(R.drawable.newuser_press_80);
                        withdrawMoney.setText("\u00A5" + 1);
                        withdrawTaskId = tiTask.get(1).a;
                        //选择提现项之后清空自定义框中的选择项
                        adapter.setSelected(-1);
                        adapter.notifyDataSetChanged();
                    } else {
                        bn0.a("很抱歉，您还未满足提现条件。");
                    }
                }
                break;
            case R.id.iv_tixian_3:
                if (null != tiTask) {
                    if (tiTask.get(2).b) {
                        iv_tixian_3.setImageResource(R.drawable.newuser_tixian50);
                        iv_tixian_1.setImageResource(R.drawable.newuser_press_3);
                        iv_tixian_2.setImageResource(R.drawable.newuser_press_1);
                        iv_tixian_4.setImageResource(R.drawable.newuser_press_80);
                        withdrawMoney.setText("\u00A5" + 50);
                        withdrawTaskId = tiTask.get(2).a;
                        //选择提现项之后清空自定义框中的选择项
                        adapter.setSelected(-1);
                        adapter.notifyDataSetChanged();
                    } else {
                        bn0.a("很抱歉，您还未满足提现条件。");
                    }
                }
                break;
            case R.id.iv_tixian_4:
                if (null != tiTask) {
                    if (tiTask.get(3).b) {
                        iv_tixian_4.setImageResource(R.drawable.newuser_tixian80);
                        iv_tixian_1.setImageResource(R.drawable.newuser_press_3);
                        iv_tixian_2.setImageResource(R.drawable.newuser_press_1);
                        iv_tixian_3.setImageResource(R.drawable.newuser_press_50);
                        withdrawMoney.setText("\u00A5"+80);
                        withdrawTaskId=tiTask.get(3).a;
                        //选择提现项之后清空自定义框中的选择项
                        adapter.setSelected(-1);
                        adapter.notifyDataSetChanged();
                    }else{
                        bn0.a("很抱歉，您还未满足提现条件。");
                    }
                }
                break;
            case R.id.withdraw_back:
                finish();
                break;
            case R.id.withdrawal_button:
                withdrawButtonClick();
                break;
            case R.id.record_withdraw_rl:
                withdrawRecord();
                break;
            case R.id.check_box_iv:
                // The toggled value gates both bindWeChat and withdrawButtonClick; the image is
                // switched before the flag flips, so it reflects the new state.
                if (checkBoxClicked) {
                    checkBoxIv.setImageResource(R.drawable.checkbox_uncheck);
                } else {
                    checkBoxIv.setImageResource(R.drawable.checkbox_check);
                }
                checkBoxClicked = !checkBoxClicked;
                break;
            case R.id.go_tixianquan:
                // Both links open MainHomeActivity in the same way.
                Intent gochou = new Intent(WithDrawActivity.this, MainHomeActivity.class);
                startActivity(gochou);
                break;
            case R.id.go_chou:
                gochou = new Intent(WithDrawActivity.this, MainHomeActivity.class);
                startActivity(gochou);
                break;
            // The account row runs whichever WeChat flow initView chose.
            case R.id.account_rl:
                bindWeChat();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isNeedImmersion() {
        return true;
    }

    /**
     * Mirrors a list selection into the shared display. Picking the 200 entry shows "¥200" and
     * sets withdrawTaskId to "no_limit_200", replacing any task id chosen through an image.
     */
    private void updateWithdrawTv() {
        iv_tixian_1.setImageResource(R.drawable.newuser_press_3);
        iv_tixian_2.setImageResource(R.drawable.newuser_press_1);
        iv_tixian_3.setImageResource(R.drawable.newuser_press_50);
        iv_tixian_4.setImageResource(R.drawable.newuser_press_80);
        withdrawMoney.setText("\u00A5" + curSelData.a);
        withdrawTaskId = curSelData.b;
    }


    private void displayMyCoin() {

        // Float division of coins by vk0.S0().n(): with 25000 coins and n() returning 10000 the
        // balance is 2.5, shown as "¥2.50". A zero divisor gives Infinity or NaN under float
        // arithmetic instead of an exception.
        float cashBalance = (float) vl0.a() / vk0.S0().n();

        if (myCashTextView != null) {
            myCashTextView.setText(String.format("¥%.2f", cashBalance));
        }
    }

    public boolean checkBoxClicked = false;

    /**
     * The checkbox is checked first. In bind mode every click starts the bind flow again, since
     * needBindWeChat is never cleared. In check mode, clicks after a successful authorization do
     * nothing.
     */
    public void bindWeChat() {
        if (!checkBoxClicked) {
            Toast.makeText(this, "请先同意用户服务协议,隐私政策以及结算协议", Toast.LENGTH_LONG).show();
            return;
        }
        if (needBindWeChat) {
            doBindWeChat();
        } else if (needCheckWeChat)  {
            if (!checkWeChatOk) {
                doCheckWeChat();
            }
        }
    }

    public void withdrawAlert() {
        Toast.makeText(this, "余额不足，无法提现", Toast.LENGTH_SHORT).show();
    }

  public void withdrawButtonClick() {//点击提现按钮之后的逻辑
        if (!checkBoxClicked) {
            bn0.a("请先同意用户服务协议,隐私政策以及结算协议");
            return;
        }

        // In bind mode, checkWeChatOk also becomes true only after the bind callback succeeds, so
        // both flows must finish before a withdrawal is possible.
        if (!checkWeChatOk) {
            bn0.a("请先去微信授权");
            return;
        }

        if (isAGoroup) {
            // Same balance formula as displayMyCoin. With curSelData.a at 100 and a balance of
            // 2.5, the toast is shown and nothing is sent.
            float cashBalance = (float) vl0.a() / vk0.S0().n();
            if (curSelData.a > cashBalance) {
                Toast.makeText(this, "余额不足，无法提现", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Every space is removed before the check, so "张 三" becomes "张三". Both values are kept in
        // fields so checkPhoneNumberSuccess can send them again.
        myName = nameInput.getText().toString().replace(" ", "");
        if (zm0.a(myName)) {
            bn0.a("请输入您的实名姓名");
            return;
        }
        myIdCard = idCardInput.getText().toString().replace(" ", "");
        if (zm0.a(myIdCard)) {
            bn0.a("请输入您的身份证号码");
            return;
        }
        // The ID passes only when vm0.a returns true; an ID made only of spaces has already
        // stopped at the previous check.
        if (!vm0.a(myIdCard)) {
            bn0.a("请输入有效的身份证号码");
            return;
        }
        // A single space is passed as the phone; checkPhoneNumberSuccess passes a real number in
        // that slot.
        doWithdraw(myName, myIdCard, " ");

    }

    public void grantAlert() {
        Toast.makeText(this, "请先同意玩赚打卡用户协议、隐私政策和结算协议", Toast.LENGTH_SHORT).show();
    }

    public void accountAlert() {
        // Shows a loading view for 2000 ms and then a toast. Handler() with no argument uses the
        // current thread's looper, so calling this off a looper thread fails.
        displayLoadingAlert("");
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                dismissLoadingAlert();
                Toast.makeText(WithDrawActivity.this, "账号异常，请联系客服！", Toast.LENGTH_SHORT).show();
            }
        }, 2000);
    }

    public void withdrawRecord() {
        WithdrawRecordsActivity.gotoWithdrawRecords(this);
    }

    private void doBindWeChat() {

        // The code that answers this request is not returned here. It comes back later through
        // onWXLoginCodeRetrieved, which runs the callback assigned just below.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        xl0.c().b().sendReq(req);

        weChatAuthFollowUp = new WeChatAuthCallback() {
            @Override public void onCodeReceived(String code) {
                // If the activity is finishing when the code arrives, no loading view is shown and
                // no bind request is sent.
                if (isFinishing()) {
                    return;
                }
                displayLoadingAlert("正在绑定微信");
                // On success the callback hides the loading view, logs the event, stores the
                // returned user through vl0.a and sets checkWeChatOk. On failure it logs the
                // message with wk0.c().a() and shows it in a toast. needBindWeChat stays true in
                // both cases.
                wk0.c().a(WithDrawActivity.this, "YOUR_WECHAT_APP_ID", code, new wk0.y() {
                    @Override public void a(ul0 userInfo) {
                        super.a(userInfo);
                        dismissLoadingAlert();
                        xl0.c().a("BindWeChat","success");
                        vl0.a(userInfo);
                        checkWeChatOk = true;
                        withdrawBindWeChatStatusText.setText("授权微信");
                        withdrawBindWeChat.setText("已授权");
                    }

                    @Override public void a(int code, String message) {
                        super.a(code, message);
                        xl0.c().a("BindWeChat","fail: " + message + ",  userId: " +wk0.c().a());
                        dismissLoadingAlert();

                        bn0.a("微信绑定失败:" + message);
                    }
                });
            }
        };
    }

  private void doCheckWeChat() {

    SendAuth.Req req = new SendAuth.Req();
    req.scope = "snsapi_userinfo";
    req.state = "wechat_sdk_demo_test";
    xl0.c().b().sendReq(req);

    // Unlike the bind flow, this callback runs even if the activity is finishing.
    weChatAuthFollowUp = new WeChatAuthCallback() {
      @Override public void onCodeReceived(String code) {
        displayLoadingAlert("正在授权");
        // Sends the code with a wk0.z callback and logs under "ShouQuanWeChat". Otherwise it
        // matches the bind flow: success sets checkWeChatOk and updates the labels, failure shows
        // a toast.
        wk0.c().a(WithDrawActivity.this, "YOUR_WECHAT_APP_ID", code,
            new wk0.z() {
              @Override public void a(ul0 userInfo) {
                super.a(userInfo);
                dismissLoadingAlert();
                xl0.c().a("ShouQuanWeChat", "success");
                vl0.a(userInfo);
                checkWeChatOk = true;
                withdrawBindWeChatStatusText.setText("授权微信");
                withdrawBindWeChat.setText("已授权");
              }

              @Override public void a(int code, String message) {
                super.a(code, message);
                xl0.c().a("ShouQuanWeChat",
                    "fail: " + message + ",  userId: " + wk0.c()
                        .a());
                dismissLoadingAlert();
                bn0.a("授权失败: " + message);
              }
            });
      }
    };
  }

  public String myName;
  public String myIdCard;


  /**
   * Sends the task id, name, ID and phone in one request. The reply's response.c.e chooses the
   * outcome: 1 is success, 2 and 9 show a failure dialog, and any other value triggers a second
   * request. A request error goes to the two-argument callback.
   */
  private void doWithdraw(String name, String idCard, String phone) {
    displayLoadingAlert("正在提现");

    wk0.c()
                      .a(this, withdrawTaskId, name, idCard, phone, "金币提现", new wk0.o0() {
                        @Override public void a(ql0 response) {
                          super.a(response);
                          switch (response.c.e) {
                            case 1: // success
                              dismissLoadingAlert();
                              xl0.c()
                                              .a("WithDraw", "success");
                              // The negated response.c.a goes to cg0.b().B, and response.c.b and
                              // response.c.c to vl0.a, before the dialog. displayMyCoin then
                              // recomputes the cash text from the updated coins.
                              cg0.b()
                                         .B(-response.c.a);
                              vl0.a(response.c.b,
                                  response.c.c);
                              new MessageDialog(WithDrawActivity.this).setTitle("提现成功")
                                                                      .setContent(
                                                                          "恭喜您提现成功, 金币提现款项会在2个小时内通过微信发放，如未发放请联系客服处理")
                                                                      .setDoneButtonText("知道了")
                                                                      .setDoneButtonListener(new View.OnClickListener() {
                                                                        @Override public void onClick(View v) {
                                                                          // Closing the dialog leaves the screen through
                                                                          // onBackPressed.
                                                                          onBackPressed();
                                                                        }
                                                                      })
                                                                      .show();
                              displayMyCoin();
                              break;
                            case 9:
                            case 2:
                              dismissLoadingAlert();
                              new MessageDialog(WithDrawActivity.this).setTitle("提现失败")
                                                                      .setContent("您目前未满足提现条件或未正确填写实名信息，请检查并更正；如有疑问可联系客服。")
                                                                      .setDoneButtonText("知道了")
                                                                      .show();
                              return; // exit here
                            default:
                              dismissLoadingAlert();
                              // Applies the same cg0 and vl0 updates as the success case before
                              // the second request is sent, so they hold even if that request
                              // fails.
                              cg0.b()
                                         .B(-response.c.a);

                              vl0.a(response.c.b, response.c.c);
                              // A failure of this second call is shown as a toast with its message.
                              wk0.c().a(WithDrawActivity.this, ""+response.c.d, response.c.f, new wk0.l0() {
                                @Override
                                public void a(int code, String message) {
                                  super.a(code, message);
                                  bn0.a("提现失败: " + message);
                                }

                                @Override
                                public void a(al0 response) {
                                  super.a(response);
                                  switch (response.c.a) {
                                    case 100:
                                      new MessageDialog(WithDrawActivity.this)
                                              .setTitle("提现成功")
                                              .setContent("恭喜您提现成功, 金币提现款项会在2个小时内通过微信发放，如未发放请联系客服处理")
                                              .setDoneButtonText("知道了")
                                              .setDoneButtonListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                  onBackPressed();
                                                }
                                              })
                                              .show();
                                      displayMyCoin();
                                      break;
                                    case 4:
                                    case 5:
                                      bn0.a(response.c.b);
                                      break;
                                    default:
                                      bn0.a("未知错误");
                                      break;
                                  }
                                }
                              });
                              break;
                          }
                        }

                        @Override public void a(int code, String message) {
                          super.a(code, message);
                          dismissLoadingAlert();
                          xl0.c()
                                          .a("WithDraw", "fail: " + message + ",  userId: " + wk0.c()
                                              .a());
                          // Only error code -7 gets its own dialog, about the new-user withdrawal
                          // already being used. Every other code gets the general failure dialog.
                          if (code == -7) {
                            new MessageDialog(WithDrawActivity.this).setTitle("提现失败")
                                                                    .setContent("您已经享受过新人专享提现了，快去玩游戏提取更大金额吧")
                                                                    .setDoneButtonText("知道了")
                                                                    .show();
                          } else {
                            new MessageDialog(WithDrawActivity.this).setTitle("提现失败")
                                                                    .setContent(
                                                                            "您目前未满足提现条件或未正确填写实名信息，请检查并更正；如有疑问可联系客服。")
                                                                    .setDoneButtonText("知道了")
                                                                    .show();

                          }
                        }
                      });
  }

  /**
   * Delivered on the main thread, and only while the activity is registered, from onCreate to
   * onDestroy. When zm0.a rejects the code a toast is shown; when no flow has stored a callback
   * the code is dropped.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onWXLoginCodeRetrieved(kg0 event) {
    if (zm0.a(event.a)) {
      bn0.a("未授权");
      return;
    }
    if (weChatAuthFollowUp != null) {
      weChatAuthFollowUp.onCodeReceived(event.a);
    }
  }

  /**
   * Reuses the fields set by withdrawButtonClick; they stay null until that method has read the
   * input fields.
   */
  @Override public void checkPhoneNumberSuccess(String phoneNumber) {
    doWithdraw(myName, myIdCard, phoneNumber);
  }

  /**
   * Wraps a plain click listener so a lambda can be used as a span.
   */
  public class Clickable extends ClickableSpan implements View.OnClickListener {
    public final View.OnClickListener mListener;

    public Clickable(View.OnClickListener l) {
      mListener = l;
    }

    @Override public void onClick(View v) {
      mListener.onClick(v);
    }

    /**
     * super applies the default link drawing first; the color is set afterwards so yellow replaces
     * the link color while any other default styling stays.
     */
    @Override public void updateDrawState(TextPaint ds) {
      super.updateDrawState(ds);
      ds.setColor(getResources().getColor(R.color.colorYellow));
    }
  }

  /**
   * Only 0 and 1 are handled. Any other value leaves policyText null, and the SpannableString
   * constructor then fails.
   */
  private SpannableString getClickableSpan(int i) {
    // Index 0 opens UserPrivacyActivity and any other index opens SettlePrivacyActivity; the
    // policy_type extra tells them apart.
    Intent intent = new Intent(this, i == 0 ? UserPrivacyActivity.class : SettlePrivacyActivity.class);
    String policyText = null;
    int startIndex = 0;

    switch (i) {
      case 0:
        policyText = getResources().getString(R.string.policy_1);
        // Bold and click spans cover 8 characters from startIndex: indices 9 to 17 of policy_1 for
        // i equal to 0, and 1 to 9 of policy_4 for i equal to 1. A string shorter than startIndex
        // plus 8 makes setSpan throw IndexOutOfBoundsException.
        startIndex = 9;
        intent.putExtra("policy_type", "user_policy");
        break;
      case 1:
        policyText = getResources().getString(R.string.policy_4);
        startIndex = 1;
        intent.putExtra("policy_type", "shared_economic");
        break;
    }
    SpannableString spannableString = new SpannableString(policyText);
    spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + 8,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    // Each lambda captures its own intent, so the two spans open different screens.
    spannableString.setSpan(new Clickable(v -> startActivity(intent)), startIndex, startIndex + 8,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  private void initTixianPager() {
    wk0.c()
                      .a(this, new wk0.t0() {
                        // An error reply changes nothing; the screen keeps its current group and
                        // task state.
                        @Override public void a(int code, String message) {
                          super.a(code, message);
                        }

                        @Override public void a(ol0 response) {
                          super.a(response);
                          if (null == response) {
                            return;
                          }
                          // "B".equals also handles a null group by falling into the else branch.
                          // For "B" the task views appear, the count reads as the number plus "张",
                          // and tiTask is replaced.
                          if ("B".equals(response.c.a) ) {
                            isAGoroup=false;
                            keyong_tixian.setVisibility(View.VISIBLE);
                            huodong_xiang.setVisibility(View.VISIBLE);
                            cv_tixian.setVisibility(View.VISIBLE);
                            precautions3_tv.setVisibility(View.VISIBLE);
                            precautions2_tv.setVisibility(View.GONE);
                            count_tixian.setText(response.c.b + "张");
                            tiTask = response.c.c;
                            // 有已完成的提现任务时显示实名信息输入
                            for (int i = 0; i < tiTask.size(); i++) {
                              if (tiTask.get(i).b) {
                                nameContainer.setVisibility(View.VISIBLE);
                                socialIdContainer.setVisibility(View.VISIBLE);
                              }
                            }
                          } else {
                            // For any other group the task sections are hidden, only the list
                            // amounts remain, and withdrawButtonClick runs the balance check.
                            isAGoroup=true;
                            keyong_tixian.setVisibility(View.GONE);
                            huodong_xiang.setVisibility(View.GONE);
                            cv_tixian.setVisibility(View.GONE);
                            precautions3_tv.setVisibility(View.GONE);
                            precautions2_tv.setVisibility(View.VISIBLE);
                          }
                        }
                      });
  }
}
