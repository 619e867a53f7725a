/*
 * Provides the splash screen's timed pause: on creation it starts preloading three feed lists and
 * one rewarded video through TaurusXAdLoader, and its view starts a one-shot timer that calls
 * SplashActivity.onSplashAnimEnd when it fires. SplashActivity adds it only once consent is
 * stored, and the activity's next step waits on that call.
 */
package com.raldeto.playearn.ui.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.bdtracker.lh0;
import io.reactivex.Observable;
import com.bytedance.bdtracker.oz;
import com.bytedance.bdtracker.vw0;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.raldeto.playearn.R;
import com.taurusx.ads.core.api.TaurusXAdLoader;

import java.util.concurrent.TimeUnit;

public class SplashFragment extends Fragment {
    public static final String TAG =  "SplashFragment";

    public TextView versionName;

    public SplashFragment() {
    }

    public static SplashFragment newInstance() {
        return new SplashFragment();
    }
    /**
     * Runs from onCreate, once per instance and after the fragment is attached, so getContext and
     * getActivity are both set.
     */
    private void initPreload(){
        TaurusXAdLoader.loadFeedList(getContext(), vw0.k(), 3);
        TaurusXAdLoader.loadFeedList(getContext(), vw0.n(), 3);
        TaurusXAdLoader.loadFeedList(getActivity(),vw0.l(),3);
        TaurusXAdLoader.loadRewardedVideo(getActivity(), vw0.m());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPreload();
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        versionName = view.findViewById(R.id.tv_version_name);
        versionName.setText("1.0.2");
        int delaySeconds;
        // An empty list from lh0.a() gives a 6 second wait, and any entry shortens it to 2
        // seconds; because the timer starts here, it starts again whenever the view is recreated.
        if (lh0.a().size() <= 0) {
            delaySeconds = 6;
        } else {
            delaySeconds = 2;
        }

        // The timer's result is handled on AndroidSchedulers.mainThread(). The activity is checked with oz.a before being
        // cast to SplashActivity, and errors are dropped.
        Observable.timer(delaySeconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> {
                    FragmentActivity activity = getActivity();
                    if (!oz.a(activity)) {
                        ((SplashActivity) activity).onSplashAnimEnd();
                    }
                }, e -> {
                });
        return view;
    }



}
