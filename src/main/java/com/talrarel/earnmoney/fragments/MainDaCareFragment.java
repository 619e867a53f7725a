package com.talrarel.earnmoney.fragments;

import android.content.Intent;

import com.talrarel.earnmoney.R;
import com.talrarel.earnmoney.activities.ScratchCardActivity;

/**
 * The scratch tab of the main screen. It names itself and leads to the scratch card.
 */
public class MainDaCareFragment extends BaseFragment {

    public static MainDaCareFragment newInstance() {
        return new MainDaCareFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.main_da_care_fragment;
    }

    @Override
    public void init() {
        rootView.findViewById(R.id.main_da_care_start).setOnClickListener(v -> {
            if (getActivity() != null) {
                startActivity(new Intent(getActivity(), ScratchCardActivity.class));
            }
        });
    }
}
