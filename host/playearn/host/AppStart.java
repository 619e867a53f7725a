/*
 * Walks the app from its launcher screen to each main tab, once per test, and prints and saves
 * what each step shows. start drives the flow. After each tap it calls run, so server replies and
 * timers land before show or screenshot read the views. page finds a tab's fragment, and showing
 * finds the top dialog. The mode and shot fields tie every saved file to its test and its place in
 * the sequence.
 */
package playearn.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.raldeto.playearn.R;
import com.raldeto.playearn.TestEnv;
import com.raldeto.playearn.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start command: the app in its host, Robolectric, with the stand-in server. It launches the
 * launcher activity as a user would, lets the main looper run, prints what each screen shows and
 * writes a screenshot of each to target/screens/, taps agree on the consent dialog and follows to
 * MainActivity and its tabs, once per money mode (the server's config "1" and "0").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * Relative to the working directory; created on the first screenshot.
     */
    private static final File SCREENS = new File("target/screens");
    /**
     * Set by start and read by screenshot, so it has to be set before any picture is taken.
     */
    private String mode;
    /**
     * Per-instance counter of saved pictures; JUnit 4 makes a new instance for each test method,
     * so each mode's numbering starts at 01.
     */
    private int shot;

    @Test
    public void moneyMode() throws Exception {
        start("1");
    }

    @Test
    public void exchangeMode() throws Exception {
        start("0");
    }

    private void start(String moneyMode) throws Exception {
        mode = moneyMode;
        // The server's mode is set before the launcher activity is built, so the app's first
        // config request already sees it.
        TestEnv.server().moneyMode = moneyMode;
        System.out.println("\n######## money mode \"" + moneyMode + "\" (stand-in server at "
                + System.getProperty("playearn.server") + ")");
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the launcher activity from the manifest instead of naming a class, so the test
        // starts where a user's tap on the icon would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        run();
        show(splash, "start");
        // Takes the last dialog still showing after the first run as the consent dialog and taps
        // its agree view.
        Dialog consent = showing();
        consent.findViewById(R.id.agree).performClick();
        System.out.println(">> tap 同意 (agree)");
        run();
        // Robolectric records started activities instead of launching them, so the intent the
        // splash fired after agree is fetched here and MainActivity is built from it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        run();
        show(main, "main");
        // Closes the dialogs that pop over the main screen one at a time, top first, through
        // either of two close-button ids. The loop ends when no dialog is showing or the top one
        // has neither button.
        for (Dialog d = showing(); d != null; d = showing()) {
            View close = d.findViewById(R.id.close) != null ? d.findViewById(R.id.close)
                    : d.findViewById(R.id.summer_enter_close);
            if (close == null) {
                break;
            }
            close.performClick();
            System.out.println(">> tap close");
            run();
            show(main, "main");
        }
        // Each tab is selected through the tab bar, as a tap would, and its fragment is then
        // looked up by pager position.
        int tabs = main.viewPager.getAdapter().getCount();
        for (int i = 0; i < tabs; i++) {
            main.naviBar.selectTab(i);
            System.out.println(">> tap tab " + i);
            run();
            Fragment page = page(main, i);
            System.out.println("== tab " + i + " " + page.getClass().getSimpleName() + ": "
                    + TestEnv.texts(page.getView()).replace('\n', '|'));
            screenshot(main.getWindow().getDecorView(), "tab" + i);
        }
    }

    /** Lets the main looper run a while (server replies come from another thread, timers need time). */
    private static void run() throws InterruptedException {
        // The 30 rounds of idle and a 50 ms sleep give about 1.5 s of real time, so results posted
        // from other threads reach the main looper. idleFor then advances the looper clock by 1 s
        // so delayed messages fire.
        for (int i = 0; i < 30; i++) {
            TestEnv.idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The last dialog still on screen, or null. */
    private static Dialog showing() {
        // Keeps overwriting found, so the result is the last showing dialog in the shown-dialog
        // list, or null when none is showing.
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                found = d;
            }
        }
        return found;
    }

    /** Prints and photographs the activity (MainActivity: its tab bar and current page) and each dialog on it. */
    private void show(Activity activity, String name) throws Exception {
        String screen = activity.getClass().getSimpleName();
        View shown = activity.getWindow().getDecorView();
        if (activity instanceof MainActivity) {
            MainActivity main = (MainActivity) activity;
            System.out.println("== " + screen + " tabs: " + TestEnv.texts(main.naviBar).replace('\n', '|'));
            // For MainActivity only the current page's texts are printed, because the decor view
            // would hold every pager page; the screenshot below still uses the whole decor view.
            shown = page(main, main.viewPager.getCurrentItem()).getView();
        }
        System.out.println("== " + screen + ": " + TestEnv.texts(shown).replace('\n', '|'));
        screenshot(activity.getWindow().getDecorView(), name + "-" + screen);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                String dialog = d.getClass().getSimpleName();
                // When a DialogFragment owns the dialog, its class name replaces the plain Dialog
                // class name in the output and the file name. This needs the activity to be a
                // FragmentActivity.
                for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() == d) {
                        dialog = f.getClass().getSimpleName();
                    }
                }
                System.out.println("== dialog " + dialog + ": " + TestEnv.texts(d.getWindow().getDecorView()).replace('\n', '|'));
                screenshot(d.getWindow().getDecorView(), name + "-" + dialog);
            }
        }
    }

    private static Fragment page(MainActivity main, int tab) {
        // The tag FragmentPagerAdapter gives its pages; with the pager id V and tab 2 it is
        // "android:switcher:V:2".
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + tab);
    }

    private void screenshot(View view, String name) throws Exception {
        // Bitmap.createBitmap throws on a zero width or height, so views that are not laid out are
        // skipped and use no shot number.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Dark grey shows through wherever the view draws nothing, so transparent areas stand out.
        bitmap.eraseColor(Color.DKGRAY);
        view.draw(new Canvas(bitmap));
        SCREENS.mkdirs();
        // Shot 3 of the main screen in mode "1" becomes mode1-03-main-MainActivity.png; the
        // pre-increment makes numbering start at 01.
        File file = new File(SCREENS, String.format("mode%s-%02d-%s.png", mode, ++shot, name));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot " + file.getPath());
    }
}
