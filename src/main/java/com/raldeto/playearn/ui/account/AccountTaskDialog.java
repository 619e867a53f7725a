/*
 * Builds the bookkeeping reward dialog from its fragment arguments: the factory packs coin, ids
 * and opType into a Bundle, and onCreateView reads them back to set the title, the coin line and
 * whether the double button shows. The double button hands the reward data to the host
 * MainActivity and then dismisses; the close view only dismisses.
 */
package com.raldeto.playearn.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bytedance.bdtracker.wx;
import com.raldeto.playearn.R;
import com.raldeto.playearn.ui.MainActivity;

/**
 * Reward dialog of the bookkeeping task: shows the coins earned. With opType 0 (first claim) its
 * "x2" button asks MainActivity to play a rewarded video and double the reward; with opType 1
 * (already doubled) only closing is offered.
 */
public class AccountTaskDialog extends DialogFragment {
    public static final String KEY_COIN = "coin";
    public static final String KEY_TASK_RECORD_ID = "taskRecordId";
    public static final String KEY_TASK_ID = "taskId";
    public static final String KEY_OP_TYPE = "opType";

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * The values travel as fragment arguments rather than fields so they survive the fragment
         * being recreated, for example after rotation.
         */
        public AccountTaskDialog newInstance(int coin, String taskRecordId, String taskId, int opType) {
            AccountTaskDialog dialog = new AccountTaskDialog();
            Bundle args = new Bundle();
            args.putInt(KEY_COIN, coin);
            args.putString(KEY_TASK_RECORD_ID, taskRecordId);
            args.putString(KEY_TASK_ID, taskId);
            args.putInt(KEY_OP_TYPE, opType);
            dialog.setArguments(args);
            return dialog;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_account_task, container, false);
        Bundle args = requireArguments();
        final int coin = args.getInt(KEY_COIN);
        // Ids that are absent from the Bundle, or stored as null, come back as empty strings.
        final String taskRecordId = args.getString(KEY_TASK_RECORD_ID, "");
        final String taskId = args.getString(KEY_TASK_ID, "");
        // A missing opType reads as 0, so the dialog then behaves as a first claim.
        int opType = args.getInt(KEY_OP_TYPE);

        TextView title = view.findViewById(R.id.account_task_title);
        TextView coinText = view.findViewById(R.id.account_task_coin);
        TextView doubleButton = view.findViewById(R.id.account_task_double);
        View close = view.findViewById(R.id.account_task_close);

        // Any opType other than 0, not only 1, takes the already-doubled path.
        title.setText(opType == 0 ? "记账奖励" : "奖励已翻倍");
        coinText.setText("恭喜获得 " + coin + " 金币");
        if (opType == 0) {
            doubleButton.setVisibility(View.VISIBLE);
            doubleButton.setOnClickListener(v -> {
                // Under any other host activity the tap just dismisses, with no video.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).onTaskDlgRewardClick(coin, taskId, taskRecordId, wx.a);
                }
                // Unlike dismiss, dismissAllowingStateLoss does not throw when the host's state
                // has already been saved.
                dismissAllowingStateLoss();
            });
        } else {
            doubleButton.setVisibility(View.GONE);
        }
        close.setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }
}
