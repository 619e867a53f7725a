/*
 * Template for fragments: onCreateView inflates the subclass layout, binds its fields with
 * ButterKnife and then calls init, while onDestroyView releases the bindings.
 */
package com.talrarel.earnmoney.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the earn-money pages: inflates getLayout(), binds the views with ButterKnife, then calls
 * init().
 */
public abstract class BaseFragment extends Fragment {

    public View rootView;

    /**
     * Null outside the span from onCreateView to onDestroyView.
     */
    public Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // init runs after binding, so subclasses can use rootView and the bound fields there.
        init();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Set to null after unbinding because a second unbind on the same binding throws.
            unbinder = null;
        }
    }

    public abstract int getLayout();

    /** Runs once the views are bound. */
    public abstract void init();
}
