package com.lorveno.work.app.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the tab fragments. onMyPause() runs whenever the fragment pauses; subclasses override
 * it (calling super) for their own pause work.
 */
public class _BaseFragment extends Fragment {

    @Override
    public void onPause() {
        super.onPause();
        onMyPause();
    }

    public void onMyPause() {
    }
}
