/*
 * Exercises the withdraw screen and the records screen against the server set up by
 * TestEnv.server(). Where exact replies are needed, a short-lived loopback HttpServer is used
 * instead, and its address is swapped into the playearn.server system property. Users are chosen
 * by A/B group through EarnFlow.userInGroup, because the balance checks and the amounts shown
 * differ between groups A and B. The helpers are called in a fixed order: open() loads the user
 * and waits for the config, authorise() ticks the agreement and completes a WeChat code exchange,
 * and submit() taps withdraw while scripted replies answer.
 */
package com.talrarel.earnmoney.activities;

import static com.raldeto.playearn.Host.showing;
import static com.raldeto.playearn.TestEnv.click;
import static com.talrarel.earnmoney.EarnFlow.runUntil;
import static com.talrarel.earnmoney.EarnFlow.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bytedance.bdtracker.vl0;
import com.raldeto.playearn.Host;
import com.raldeto.playearn.TestEnv;
import com.raldeto.playearn.ui.MainActivity;
import com.raldeto.playearn.ui.privacy.SettlePrivacyActivity;
import com.raldeto.playearn.ui.privacy.UserPrivacyActivity;
import com.sun.net.httpserver.HttpServer;
import com.talrarel.earnmoney.EarnFlow;
import com.talrarel.earnmoney.R;
import com.talrarel.earnmoney.view.alert.MessageDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class WithDrawActivityTest {
    /**
     * An ID number that the screen's validity check accepts; a near variant is refused in
     * inputChecksThenServerRefusesUncoveredAmount.
     */
    private static final String ID = "11010519491231002X";
    /**
     * While the agreement box is unticked, both the account row and the withdraw button show this
     * toast.
     */
    private static final String AGREE = "请先同意用户服务协议,隐私政策以及结算协议";
    /** The body of the last request a scripted server answered with its first reply. */
    private static volatile String asked;

    @Before
    public void setUp() {
        TestEnv.server();
    }

    /** The novice gift's coins go out as the new-user ¥0.3 from the profile's coin tile; the records list it. */
    @Test
    public void newUserWithdrawsFromProfileAndSeesRecord() {
        EarnFlow.userInGroup("B");
        MainActivity main = Host.startOnTab(4).get();
        // The coin tile is tapped only after vl0.a() reaches 3000; the screen then shows ¥0.30,
        // which the withdrawal below brings to ¥0.00.
        runUntil(() -> vl0.a() == 3000);
        click(main.findViewById(R.id.pet_tixian));
        // Only checks that the pet button started the screen and drains that start; the coin
        // tile's start is the one built into an activity.
        started(WithDrawActivity.class);
        click(main.findViewById(R.id.main_mine_all_coin_layout));
        WithDrawActivity act = Robolectric.buildActivity(WithDrawActivity.class, started(WithDrawActivity.class)).setup().get();
        // The wait ends once keyong_tixian is shown, which is the same view open() compares
        // against isAGoroup.
        runUntil(() -> act.keyong_tixian.getVisibility() == View.VISIBLE);
        assertEquals("¥0.30", act.myCashTextView.getText().toString());
        assertEquals("0张", act.count_tixian.getText().toString());
        assertEquals(View.GONE, act.precautions2_tv.getVisibility());

        authorise(act);
        click(act.iv_tixian_1);
        // withdrawMoney shows ¥0.3 without a trailing zero, while myCashTextView uses two
        // decimals.
        assertEquals("¥0.3", act.withdrawMoney.getText().toString());
        act.nameInput.setText("张 三");
        act.idCardInput.setText(ID);
        click(act.findViewById(R.id.withdrawal_button));
        assertTrue(dialogText().startsWith("提现成功"));
        assertEquals("¥0.00", act.myCashTextView.getText().toString());

        click(act.findViewById(R.id.record_withdraw_rl));
        WithdrawRecordsActivity records = Robolectric.buildActivity(WithdrawRecordsActivity.class,
                started(WithdrawRecordsActivity.class)).setup().get();
        runUntil(() -> records.withdrawRecordListView.getChildCount() == 1);
        // texts() joins the row's texts with newlines: the type and +0.3, a date beginning with a
        // four-digit year, then the status.
        assertTrue(TestEnv.texts(records.withdrawRecordListView).matches("现金提现 \\+0\\.3\n\\d{4}-.*\n已到账"));
    }

    /** Agreement, WeChat authorisation and (outside group B) the balance are checked in turn. */
    @Test
    public void checksRefuseWithoutAgreementAuthorisationOrBalance() {
        // Group A reaches the balance check, so the three toasts show the order of the checks:
        // agreement first, then authorisation, then balance.
        EarnFlow.userInGroup("A");
        WithDrawActivity act = open();
        click(act.findViewById(R.id.account_rl));
        assertEquals(AGREE, ShadowToast.getTextOfLatestToast());
        click(act.findViewById(R.id.withdrawal_button));
        assertEquals(AGREE, ShadowToast.getTextOfLatestToast());
        // Ticks the box by hand, so withdraw now gets past the agreement check to the
        // authorisation check.
        click(act.checkBoxIv);
        click(act.findViewById(R.id.withdrawal_button));
        assertEquals("请先去微信授权", ShadowToast.getTextOfLatestToast());
        authorise(act);
        click(act.findViewById(R.id.withdrawal_button));
        assertEquals("余额不足，无法提现", ShadowToast.getTextOfLatestToast());
    }

    /**
     * WeChat bound earlier: the screen checks it instead. A task not done, name, ID number and its
     * check refuse; an amount the coins do not cover, the server (status 9).
     */
    @Test
    public void inputChecksThenServerRefusesUncoveredAmount() {
        EarnFlow.userInGroup("B");
        // The device is bound on the server before the screen opens, so the bind label already
        // starts in the state asserted below; authorise() still runs afterwards.
        EarnFlow.post("api/wechat/bind", SPStaticUtils.getString("core_device_id"), "{\"code\":\"earlier\"}");
        WithDrawActivity act = open();
        assertEquals("去授权", act.withdrawBindWeChat.getText().toString());
        authorise(act);
        click(act.iv_tixian_1);
        // Tile 1 is refused for this user by a toast, so an amount is later picked from rvWithdraw
        // instead.
        assertEquals("很抱歉，您还未满足提现条件。", ShadowToast.getTextOfLatestToast());
        click(act.findViewById(R.id.withdrawal_button));
        // Each tap reports only the first field that fails, in this order: name, then an ID number
        // present, then a valid ID number.
        assertEquals("请输入您的实名姓名", ShadowToast.getTextOfLatestToast());
        act.nameInput.setText("张三");
        click(act.findViewById(R.id.withdrawal_button));
        assertEquals("请输入您的身份证号码", ShadowToast.getTextOfLatestToast());
        act.idCardInput.setText("110105194912310021");
        click(act.findViewById(R.id.withdrawal_button));
        assertEquals("请输入有效的身份证号码", ShadowToast.getTextOfLatestToast());
        act.idCardInput.setText(ID);
        // The first item of rvWithdraw is ¥100; the refusal then comes from the server as a dialog
        // rather than as a toast.
        click(act.rvWithdraw.getChildAt(0));
        assertEquals("¥100", act.withdrawMoney.getText().toString());
        click(act.findViewById(R.id.withdrawal_button));
        assertTrue(dialogText().contains("未满足提现条件"));
    }

    /** Untapped, the first amount (¥100) is the one withdrawn: its task goes to the server. */
    @Test
    public void untappedFirstAmountSendsItsTask() throws Exception {
        EarnFlow.userInGroup("B");
        WithDrawActivity act = open();
        authorise(act);
        act.nameInput.setText("张三");
        act.idCardInput.setText(ID);
        // With no confirm reply scripted, submit waits for exactly one request, and asked then
        // holds its body; that body must name no_limit_100 even though no amount was tapped.
        submit(act, "{\"code\":-3,\"msg\":\"bad\"}", null);
        assertTrue(asked, asked.contains("\"task_id\":\"no_limit_100\""));
    }

    /** Status 3 goes on to the second step (4, other, a failure, 100); errors -7 and others get their dialogs. */
    @Test
    public void eachServerStatusLeadsToItsOutcome() throws Exception {
        EarnFlow.userInGroup("B");
        WithDrawActivity act = open();
        authorise(act);
        act.nameInput.setText("张三");
        act.idCardInput.setText(ID);
        click(act.rvWithdraw.getChildAt(0));
        // A withdraw reply with c.e equal to 3 makes the screen go on to the confirm step, and its
        // c.b of 2345 is what vl0.a() reads afterwards; each submit below reuses this reply and
        // changes only the confirm reply.
        String pending = "{\"code\":0,\"c\":{\"a\":1000000,\"b\":2345,\"c\":0,\"d\":\"W9\",\"e\":3,\"f\":\"t\"}}";
        submit(act, pending, "{\"code\":0,\"c\":{\"a\":4,\"b\":\"订单已提交\"}}");
        runUntil(() -> "订单已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2345, vl0.a());
        // A confirm status that the screen does not list (7) gives the generic error toast.
        submit(act, pending, "{\"code\":0,\"c\":{\"a\":7,\"b\":\"x\"}}");
        runUntil(() -> "未知错误".equals(ShadowToast.getTextOfLatestToast()));
        // A confirm error code is shown as a toast, with its msg after a fixed prefix.
        submit(act, pending, "{\"code\":-3,\"msg\":\"订单不存在\"}");
        runUntil(() -> "提现失败: 订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Confirm status 100 opens the success dialog and brings the cash line down to ¥0.23.
        submit(act, pending, "{\"code\":0,\"c\":{\"a\":100,\"b\":\"ok\"}}");
        assertTrue(dialogText().startsWith("提现成功"));
        assertEquals("¥0.23", act.myCashTextView.getText().toString());
        // On the withdraw request itself, code -7 opens the new-user dialog and any other error
        // code opens the conditions dialog.
        submit(act, "{\"code\":-7,\"msg\":\"used\"}", null);
        assertTrue(dialogText().contains("新人专享"));
        submit(act, "{\"code\":-3,\"msg\":\"bad\"}", null);
        assertTrue(dialogText().contains("未满足提现条件"));
    }

    @Test
    public void withoutUserTheNotLoggedInDialogCloses() {
        // Host.loadUser() is not called here, so the screen opens with no signed-in user.
        WithDrawActivity act = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        MessageDialog dialog = showing(MessageDialog.class);
        assertTrue(TestEnv.texts(dialog.getWindow().getDecorView()).contains("您还未登录"));
        dialog.findViewById(R.id.message_dialog_done).performClick();
        assertTrue(act.isFinishing());
    }

    /** The two links of the agreement line open the user agreement and the settlement policy. */
    @Test
    public void agreementLinksOpenTheirPages() {
        TextView line = Robolectric.buildActivity(WithDrawActivity.class).setup().get().settlementAgreementTv2;
        ClickableSpan[] links = ((Spanned) line.getText()).getSpans(0, line.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The spans come in text order: the first starts the user agreement page and the second
        // the settlement policy page, each with its own policy_type extra.
        links[0].onClick(line);
        assertEquals("user_policy", started(UserPrivacyActivity.class).getStringExtra("policy_type"));
        links[1].onClick(line);
        assertEquals("shared_economic", started(SettlePrivacyActivity.class).getStringExtra("policy_type"));
    }

    /** A refused record with a reason opens the reason; a failed load shows its error and leaves. */
    @Test
    public void recordsShowReasonAndLoadError() throws Exception {
        // One record with status 3 and a reason in d; tapping its status text shows d in
        // StatusInfoAlert.
        HttpServer s = scripted("{\"code\":0,\"c\":{\"a\":[{\"a\":5,\"b\":\"2024-01-02 10:00:00\",\"c\":3,\"d\":\"实名不符\"}]}}",
                null, new AtomicInteger());
        // The old address is restored in finally, so later tests go back to the previous server
        // even if an assertion fails.
        String old = System.getProperty("playearn.server");
        try {
            System.setProperty("playearn.server", "http://127.0.0.1:" + s.getAddress().getPort() + "/");
            WithdrawRecordsActivity act = Robolectric.buildActivity(WithdrawRecordsActivity.class).setup().get();
            runUntil(() -> act.withdrawRecordListView.getChildCount() == 1);
            TextView status = act.withdrawRecordListView.getChildAt(0).findViewById(R.id.withdraw_record_item_status);
            assertEquals("审核未通过", status.getText().toString());
            status.performClick();
            WithdrawRecordsActivity.StatusInfoAlert alert = showing(WithdrawRecordsActivity.StatusInfoAlert.class);
            assertEquals("实名不符", alert.myReasonTextView.getText().toString());
            alert.findViewById(R.id.alert_withdraw_status_info_iknow_tv).performClick();
            assertFalse(alert.isShowing());
            // With the scripted server stopped, the second screen's load fails, which brings up
            // the error dialog whose done button finishes the activity.
            s.stop(0);
            WithdrawRecordsActivity failed = Robolectric.buildActivity(WithdrawRecordsActivity.class).setup().get();
            runUntil(() -> showing(MessageDialog.class) != null);
            MessageDialog dialog = showing(MessageDialog.class);
            assertTrue(TestEnv.texts(dialog.getWindow().getDecorView()).contains("未能获取到提现记录"));
            dialog.findViewById(R.id.message_dialog_done).performClick();
            assertTrue(failed.isFinishing());
        } finally {
            System.setProperty("playearn.server", old);
        }
    }

    /** The withdraw screen of the signed-in user (after the start's config request), its config loaded. */
    private static WithDrawActivity open() {
        Host.loadUser();
        WithDrawActivity act = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        // The loop ends when an A-group screen hides keyong_tixian or a non-A screen shows it.
        runUntil(() -> act.isAGoroup != (act.keyong_tixian.getVisibility() == View.VISIBLE));
        return act;
    }

    /** Ticks the agreement and authorises WeChat: the screen asks WeChat, WeChat answers with a code. */
    private static void authorise(WithDrawActivity act) {
        // The box is clicked only while checkBoxClicked is false, so a box the test has already
        // ticked stays ticked.
        if (!act.checkBoxClicked) {
            click(act.checkBoxIv);
        }
        click(act.findViewById(R.id.account_rl));
        // Every call sends a new code built from System.nanoTime(), so authorising twice in one
        // test never repeats a code.
        Host.weChatAnswers(Host.auth("code-" + System.nanoTime()));
        // Waits for the bind label to reach its authorised text, which happens only once the
        // screen has handled WeChat's answer.
        runUntil(() -> "已授权".equals(act.withdrawBindWeChat.getText().toString()));
    }

    /** The text of the newest showing message dialog (waited for), which is then closed. */
    private static String dialogText() {
        runUntil(() -> showing(MessageDialog.class) != null);
        MessageDialog dialog = showing(MessageDialog.class);
        String text = TestEnv.texts(dialog.getWindow().getDecorView());
        // The dialog is dismissed before returning, so it is no longer showing when the next
        // dialog is awaited.
        dialog.dismiss();
        return text;
    }

    /** Taps withdraw while a scripted server gives these replies to the withdraw and its second step. */
    private static void submit(WithDrawActivity act, String withdraw, String confirm) throws Exception {
        AtomicInteger hits = new AtomicInteger();
        HttpServer s = scripted(withdraw, confirm, hits);
        String old = System.getProperty("playearn.server");
        try {
            // The requests sent by this tap go to the scripted server's port.
            System.setProperty("playearn.server", "http://127.0.0.1:" + s.getAddress().getPort() + "/");
            click(act.findViewById(R.id.withdrawal_button));
            // Waits for one request, or two when a confirm reply is scripted; the handler counts a
            // request only after writing its reply.
            runUntil(() -> hits.get() == (confirm == null ? 1 : 2));
        } finally {
            // Restored and stopped even on failure, so later submits and tests do not reach a
            // server that has been stopped.
            System.setProperty("playearn.server", old);
            s.stop(0);
        }
    }

    /** A loopback server answering the withdraw's second step with the second reply, anything else with the first. */
    private static HttpServer scripted(String first, String second, AtomicInteger hits) throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress(); a
        // backlog of 0 means the system default.
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The handler runs on the server's own thread, which is why asked is volatile.
        s.createContext("/", ex -> {
            // A path ending in confirm is the second step; every other path, the records list
            // included, gets the first reply.
            boolean confirm = ex.getRequestURI().getPath().endsWith("confirm");
            if (!confirm) {
                // Only non-confirm bodies are stored, so asked keeps the withdraw request even
                // after a confirm has arrived.
                asked = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            }
            // second may be null only when no confirm request will come, because its bytes are
            // read here.
            byte[] body = (confirm ? second : first).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
            // Counted after the response stream is closed, so a waiting test sees the hit only
            // once the whole reply has been written.
            hits.incrementAndGet();
        });
        s.start();
        return s;
    }
}
