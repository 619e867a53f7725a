/*
 * Base for dialog fragments whose subclasses supply a layout id and may override initData and
 * initView. onCreate sets a no-title style, onCreateView inflates and binds the layout,
 * onViewCreated calls initData then initView, and onDestroyView unbinds. Bound views are valid
 * only between binding and unbinding.
 */
package com.talrarel.earnmoney.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.talrarel.earnmoney.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Dialog fragment that inflates getLayoutId(), binds it with ButterKnife, then calls initData()
 * and initView() (the dialog exists by then).
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public Unbinder unbinder;

    public abstract int getLayoutId();

    public void initData() {
    }

    public void initView() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AdsDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing it after unbinding makes a second destroy pass do nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /** Closes the dialog, also when its host has already saved its state. */
    public void onDismiss() {
        // A fragment that is not added has no dialog to close, so the call is skipped.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
