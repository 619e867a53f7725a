package com.talrarel.earnmoney.view;

import android.app.Activity;

import com.talrarel.earnmoney.R;

/** Shown when the user leaves the app: points at the features still to play. */
public class FeatureGuideDialog extends LeaveStayDialog {

    public FeatureGuideDialog(Activity activity) {
        super(activity, R.layout.dialog_feature_guide, R.id.feature_guide_leave, R.id.feature_guide_stay);
    }
}
