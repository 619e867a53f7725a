/*
 * Leave/stay dialog whose body text is one of three strings, chosen by a clamped index.
 */
package com.talrarel.earnmoney.view;

import android.app.Activity;
import android.widget.TextView;

import com.talrarel.earnmoney.R;

/** Shown when the user leaves a web page: promotes one of three features (styleIndex 0..2). */
public class FeatureGuideTwoDialog extends LeaveStayDialog {
    private static final int[] CONTENTS = {
            R.string.ads_guide_two_content_0,
            R.string.ads_guide_two_content_1,
            R.string.ads_guide_two_content_2
    };

    public FeatureGuideTwoDialog(Activity activity, int styleIndex) {
        super(activity, R.layout.dialog_feature_guide_two, R.id.feature_guide_two_leave, R.id.feature_guide_two_stay);
        // Out-of-range indexes are clamped: -1 gives 0 and 5 gives 2.
        int style = Math.max(0, Math.min(CONTENTS.length - 1, styleIndex));
        ((TextView) findViewById(R.id.feature_guide_two_content)).setText(CONTENTS[style]);
    }
}
