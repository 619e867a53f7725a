/*
 * Shows one centred placeholder text that fills the whole page, built in code without a layout
 * file. newInstance records the showAd flag in the fragment arguments, which Android keeps when it
 * recreates the fragment.
 */
package com.raldeto.playearn.ui.home;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fallback page of the main pager (used only for a position outside the known tabs): a plain
 * page with a short text.
 */
public class HomeFragment extends Fragment {
    public static final String KEY_SHOW_AD = "showAd";
    /**
     * A static holder object, so callers create pages with
     * HomeFragment.Companion.newInstance(showAd).
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public HomeFragment newInstance(boolean showAd) {
            HomeFragment fragment = new HomeFragment();
            Bundle args = new Bundle();
            args.putBoolean(KEY_SHOW_AD, showAd);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The TextView is the whole page, so MATCH_PARENT in both directions plus centre gravity
        // puts the text in the middle of the screen.
        TextView text = new TextView(inflater.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText("敬请期待");
        text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return text;
    }
}
