package com.raldeto.playearn.ui.home;

import com.bytedance.bdtracker.mz;
import com.raldeto.playearn.TestEnv;
import com.raldeto.playearn.ui.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** What the check-in tests share: the done slots, the tab left and reopened. */
final class CheckInSupport {

    private CheckInSupport() {
    }

    /** The labels of the slots done today, shared by the home tab and ClockActivity. */
    static List<String> selected() {
        return new mz(RuntimeEnvironment.getApplication(), "Select_Btn_Str").a("Select_Btn_Str");
    }

    static void select(String... labels) {
        new mz(RuntimeEnvironment.getApplication(), "Select_Btn_Str").a("Select_Btn_Str", Arrays.asList(labels));
    }

    /** Leaves the check-in tab and comes back to it (the fragment pauses and resumes). */
    static void reopenHomeTab(HomePageFragment home) {
        MainActivity main = (MainActivity) home.getActivity();
        main.naviBar.selectTab(1);
        TestEnv.idle();
        main.naviBar.selectTab(0);
        TestEnv.idle();
    }
}
