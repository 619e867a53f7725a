/*
 * Shows the user's withdrawal history in a vertical list and lets them open a reason dialog for
 * some record states. On initView the activity attaches an empty RecordsAdapter, shows a loading
 * alert and asks wk0.c() for the records. A success callback hands response.c.a to the adapter,
 * while a failure shows a dialog whose button closes the screen. RecordsAdapter renders each wl0
 * as title, time and coloured status, and StatusInfoAlert is the non-cancelable dialog that a
 * status tap opens.
 */
package com.talrarel.earnmoney.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.bdtracker.pl0;
import com.bytedance.bdtracker.wk0;
import com.bytedance.bdtracker.wl0;
import com.bytedance.bdtracker.zm0;
import com.talrarel.earnmoney.R;
import com.talrarel.earnmoney.view.alert.MessageDialog;

import java.util.ArrayList;

public class WithdrawRecordsActivity extends BaseActivity {

    @BindView(R.id.withdraw_record_list)
    public RecyclerView withdrawRecordListView;

    public RecordsAdapter recordsAdapter;

    @Override
    public int getLayout() {
        return R.layout.act_withdraw_record_layout;
    }

    @Override
    public void initView() {
        super.initView();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        withdrawRecordListView.setLayoutManager(manager);

        // The adapter is attached before the request starts, so the list shows zero items while
        // the loading alert is up, since records is still null.
        recordsAdapter = new RecordsAdapter(this);
        withdrawRecordListView.setAdapter(recordsAdapter);

        displayLoadingAlert("正在获取提现记录");
        // Both callbacks call super first and then dismiss the loading alert, so the alert closes
        // whether the request succeeds or fails.
        wk0.c().a(this, new wk0.k0() {
            @Override
            public void a(pl0 response) {
                super.a(response);
                dismissLoadingAlert();
                displayRecords(response.c.a);
            }

            @Override
            public void a(int code, String msg) {
                super.a(code, msg);
                dismissLoadingAlert();
                // The done button finishes the activity rather than leaving an empty list open.
                new MessageDialog(WithdrawRecordsActivity.this)
                        .setTitle("失败")
                        .setContent("未能获取到提现记录, 请稍后再试")
                        .setDoneButtonText("好的")
                        .setDoneButtonListener(v -> finish())
                        .show();
            }
        });

        switchStatusBar(Color.parseColor("#FF934E"));
    }

    private void displayRecords(ArrayList<wl0> records) {
        recordsAdapter.setRecords(records);
    }

    @OnClick(R.id.withdraw_record_nav_back)
    public void onNavBackClicked() {
        finish();
    }

    public static void gotoWithdrawRecords(Context context) {
        Intent intent = new Intent(context, WithdrawRecordsActivity.class);
        context.startActivity(intent);
    }

    public static class RecordsAdapter extends RecyclerView.Adapter<RecordsAdapter.RecordViewHolder> {

        public Context context;

        public ArrayList<wl0> records;

        public RecordsAdapter(Context context) {
            this.context = context;
        }

        /**
         * Stores the given list reference as is and redraws every row; passing null empties the
         * list through getItemCount.
         */
        public void setRecords(ArrayList<wl0> records) {
            this.records = records;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Until setRecords is called records is null, and returning 0 here also keeps
            // onBindViewHolder from indexing into it.
            if (this.records == null) {
                return 0;
            }
            return records.size();
        }

        @NonNull
        @Override
        public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.withdraw_record_item_layout, parent, false);
            return new RecordViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
            // item is final so the click lambda below captures this position's record; a recycled
            // row gets a fresh listener on its next bind.
            final wl0 item = records.get(position);
            // The amount is formatted to one decimal with the default locale, for example an
            // item.a of 12.34 is shown as +12.3.
            holder.titleView.setText("现金提现 +" + String.format("%.1f", item.a));
            holder.timeView.setText(item.b);
            holder.statusView.setText(item.b());
            holder.statusView.setBackgroundColor(item.a());

            // Tapping the status shows the reason for records in state 3 or 5
            holder.statusView.setOnClickListener(v -> {
                // For example a record with c of 4 does nothing on tap, and one with c of 3 opens
                // the dialog only when zm0.a returns false for its d.
                if ((item.c == 5 || item.c == 3) && !zm0.a(item.d)) {
                    new StatusInfoAlert(context)
                            .setReason(item.d)
                            .show();
                }
            });
        }

        public class RecordViewHolder extends RecyclerView.ViewHolder {

            public View rootView;

            public TextView titleView;
            public TextView timeView;
            public TextView statusView;

            private RecordViewHolder(View itemView) {
                super(itemView);
                rootView = itemView;

                titleView = rootView.findViewById(R.id.withdraw_record_item_title);
                timeView = rootView.findViewById(R.id.withdraw_record_item_time);
                statusView = rootView.findViewById(R.id.withdraw_record_item_status);
            }
        }
    }

    /**
     * Full-screen dialog that only its own button can close; its views are looked up in the
     * constructor, so setReason works as soon as the object exists.
     */
    public static class StatusInfoAlert extends Dialog {

        public ViewGroup myReasonLayout;
        public TextView myReasonTextView;

        public StatusInfoAlert(@NonNull Context context) {
            this(context, R.style.dialogNoBg);
        }

        public StatusInfoAlert(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            initView(context);
        }

        public void initView(Context context) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.alert_withdraw_status_info_dialog, null);
            this.setContentView(contentView);

            // A transparent window background plus MATCH_PARENT in both directions lets the layout
            // alone draw across the whole window.
            this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ButterKnife.bind(this, contentView);
            // With both outside touches and the back key disabled, the view with id
            // alert_withdraw_status_info_iknow_tv is the only way to dismiss it.
            setCanceledOnTouchOutside(false);
            setCancelable(false);

            myReasonLayout = contentView.findViewById(R.id.alert_withdraw_status_info_my_reason_layout);
            myReasonTextView = contentView.findViewById(R.id.alert_withdraw_status_info_my_reason_tv);

            contentView.findViewById(R.id.alert_withdraw_status_info_iknow_tv)
                    .setOnClickListener(v -> dismiss());
        }

        public StatusInfoAlert setReason(String reason) {
            // When zm0.a returns true for the reason, the whole reason row is hidden rather than
            // shown blank; returning this lets callers chain show().
            if (zm0.a(reason)) {
                myReasonLayout.setVisibility(View.GONE);
            } else {
                myReasonTextView.setText(reason);
                myReasonLayout.setVisibility(View.VISIBLE);
            }
            return this;
        }

    }
}
