/*
 * Builds every activity declared in the manifest, one at a time, and asserts that each window is
 * shown, then opens a set of Dialog and DialogFragment classes on one MainActivity. The server and
 * the user are set up first, since screens may read the loaded user while they open. All dialogs
 * are shown before any is checked, so the final loops also prove that showing the later ones did
 * not close the earlier ones.
 */
package com.raldeto.playearn;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import androidx.fragment.app.DialogFragment;

import com.bytedance.bdtracker.lh0;
import com.lorveno.work.app.view.dialog.DidNotReceiveDialog;
import com.lorveno.work.app.view.dialog.GetGoldCoinsDialog;
import com.lorveno.work.app.view.dialog.GetGoldCoinsFourGuaranteedDialog;
import com.lorveno.work.app.view.dialog.GetGoldCoinsGuaranteedDialog;
import com.lorveno.work.app.view.dialog.RedEnvelopeGuaranteedDialog;
import com.lorveno.work.app.view.dialog.RedPacketDialog;
import com.raldeto.playearn.ui.MainActivity;
import com.raldeto.playearn.ui.account.AccountTaskDialog;
import com.raldeto.playearn.ui.privacy.PrivacyDialog;
import com.raldeto.playearn.ui.view.dialog.GetNoviceGiftPackSuccessDiaFragment;
import com.raldeto.playearn.ui.view.dialog.NoviceGiftPackDialogFragment;
import com.talrarel.earnmoney.activities.WithdrawRecordsActivity;
import com.talrarel.earnmoney.huodong.summerDialog.ActivityRuleDialog;
import com.talrarel.earnmoney.huodong.summerDialog.PrizeRecordDialog;
import com.talrarel.earnmoney.huodong.summerDialog.SummerEnterTipsDialog;
import com.talrarel.earnmoney.huodong.summerDialog.SummerNoStartDialog;
import com.talrarel.earnmoney.huodong.summerDialog.TurnRedpacketDialog;
import com.talrarel.earnmoney.view.BackDialog;
import com.talrarel.earnmoney.view.FeatureGuideDialog;
import com.talrarel.earnmoney.view.FeatureGuideTwoDialog;
import com.talrarel.earnmoney.view.LoginFailedDialogFragment;
import com.talrarel.earnmoney.view.WithDrawCheckDialogFragment;
import com.talrarel.earnmoney.view.alert.MessageDialog;
import com.talrarel.earnmoney.view.alert.ProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** Every activity of the manifest and every dialog class the code shows opens with its views and resources. */
@RunWith(RobolectricTestRunner.class)
public class EveryScreenOpensTest {

    @Test
    public void everyActivityAndDialogOpens() throws Exception {
        TestEnv.server();
        Host.loadUser();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo[] activities = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_ACTIVITIES).activities;
        // Stops a short or empty activity list from letting the loop pass with nothing checked.
        assertTrue(activities.length > 20);
        for (ActivityInfo info : activities) {
            // An explicit intent naming the activity's own package and class, as the system would
            // deliver it.
            Intent intent = new Intent().setClassName(info.packageName, info.name);
            @SuppressWarnings("unchecked")
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(info.name), intent).setup();
            // Runs posted work, such as server answers, before the visibility check.
            TestEnv.idle();
            // The class name is the failure message, so a failing screen names itself.
            assertTrue(info.name, c.get().getWindow().getDecorView().isShown());
            // Each controller is destroyed before the next one is built, so only one looped
            // activity is alive at a time.
            c.pause().stop().destroy();
        }

        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Takes the first entry of lh0.a() as the event passed to the dialogs that need one; an
        // empty list throws here.
        String event = lh0.a().get(0).i;
        // PrivacyDialog is checked straight away, while it is still the latest dialog shown.
        new PrivacyDialog().show(a, () -> { });
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Dialogs are constructed but not yet shown, so the list can be reused for the final
        // isShowing loop.
        List<Dialog> dialogs = Arrays.asList(new DidNotReceiveDialog(a), new GetGoldCoinsDialog(a),
                new GetGoldCoinsFourGuaranteedDialog(a), new GetGoldCoinsGuaranteedDialog(a),
                new RedEnvelopeGuaranteedDialog(a), new RedPacketDialog(a), new ActivityRuleDialog(a, lh0.b(event)),
                new PrizeRecordDialog(a, event), new SummerEnterTipsDialog(a), new SummerNoStartDialog(a),
                new TurnRedpacketDialog(a, (state, num) -> { }, 88, true, event), new BackDialog(a, lh0.b(event)),
                new FeatureGuideDialog(a), new FeatureGuideTwoDialog(a, 1), new MessageDialog(a),
                new WithdrawRecordsActivity.StatusInfoAlert(a));
        for (Dialog d : dialogs) {
            d.show();
        }
        // Checked at once, since it is the latest dialog only until the fragments show their own.
        ProgressDialog.showLoading(a, "正在领取奖励");
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        // Shown with their simple class names as tags; the tag list below must match those names.
        List<DialogFragment> fragments = Arrays.asList(AccountTaskDialog.Companion.newInstance(200, "R1", "t", 0),
                new LoginFailedDialogFragment(), new WithDrawCheckDialogFragment());
        for (DialogFragment f : fragments) {
            f.show(a.getSupportFragmentManager(), f.getClass().getSimpleName());
        }
        // The gift fragment is shown with the "gift" tag and the scratch package constant.
        new GetNoviceGiftPackSuccessDiaFragment().show(a.getSupportFragmentManager(), "gift",
                GetNoviceGiftPackSuccessDiaFragment.CURRENT_PAKCAGE_SCRATCH);
        // Uses the fragment's own shows method with the "novice" tag.
        new NoviceGiftPackDialogFragment().shows(a.getSupportFragmentManager(), "novice");
        // Fragment transactions run on the main looper, so they are idled before being looked up
        // by tag.
        TestEnv.idle();
        for (String tag : new String[]{"AccountTaskDialog", "LoginFailedDialogFragment", "WithDrawCheckDialogFragment",
                "gift", "novice"}) {
            // A missing tag makes findFragmentByTag return null, and the cast then fails with an
            // exception instead of an assertion message.
            assertTrue(tag, ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().isShowing());
        }
        // The shown dialogs are checked last, so a later dialog or fragment that closed one of
        // them fails here.
        for (Dialog d : dialogs) {
            assertTrue(d.getClass().getName(), d.isShowing());
        }
    }
}
