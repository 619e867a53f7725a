package com.raldeto.playearn.about;

import android.content.Context;

/** The six-row evening clock-in list: HomeClockAdapter over the "ClockActivity4" flags. */
public class HomeClockFourAdapter extends HomeClockAdapter {

    public HomeClockFourAdapter(Context context, HomeClockFourBean homeClockBean) {
        super(context, homeClockBean, "ClockActivity4");
    }
}
