/*
 * Binds a list of timed rows, each showing a content label and a "H:mm-H:mm" window from a
 * HomeClockTwoBean, and picks each row's button state by comparing the current clock time with
 * that window. Rows flagged in the bean's isSelect list are shown as done, and their labels are
 * collected in Select_Btn_Pet, which later rows also consult. When the date stored through
 * SPStaticUtils differs from today, the flags and that list are reset. Clicks on a row's button
 * reach onClick, which forwards the row position and a status tag to the OnClockItemClickListener
 * given to setClickListener.
 */
package com.lorveno.work.app.pets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bytedance.bdtracker.qm0;
import com.talrarel.earnmoney.R;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * One adapter instance is the click listener for every row's button; the row is identified through
 * the view tags set in onBindViewHolder.
 */
public class HomeClockTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public Context mContext;
    public HomeClockTwoBean mHomeClockBean;
    public int Type_one = 0;//头部类型
    public int Type_two = 1;//普通列表类型
    /**
     * Stays null until setClickListener is called.
     */
    public OnClockItemClickListener mListener;//设置点击事件

    public HomeClockTwoAdapter(Context context, HomeClockTwoBean homeClockTwoBean) {
        mContext = context;
        this.mHomeClockBean = homeClockTwoBean;
        //选择的按钮
        mSelect_Btn_Pet = new qm0(context,
                "Select_Btn_Pet");
        //数据持久化
        dataSave = new qm0(context,
                "ClockActivity2_1");
        // The bean handed in shows today's slots, so only a later day resets them.
        Calendar calendar = Calendar.getInstance();
        SPStaticUtils.put("currentDay_ClockActivity2_1", calendar.get(Calendar.YEAR) * 10000
                + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DATE));
    }

    @Override
    public int getItemCount() {
        // The row count comes from the content list; time and isSelect are read at the same
        // positions, so they must be at least as long.
        return mHomeClockBean.getContent().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 6, 11 and 18 get Type_one and all others get Type_two, but
        // onCreateViewHolder ignores the type, so every row uses the same layout.
        if (position == 0 || position == 6 || position == 11 || position == 18) {
            return Type_one;
        }
        return Type_two;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClockViewHolder clockViewHolder = (ClockViewHolder) holder;
        clockViewHolder.contentText.setText(mHomeClockBean.getContent().get(position));
        clockViewHolder.timeText.setText(mHomeClockBean.getTime().get(position));
        //获取当前时间
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        // 当前时间
        String hourText = String.valueOf(hour);
        // The hour is not padded and the minute always has two digits, so 9:05 gives "9" + "05" =
        // 905 and 14:30 gives 1430, the same scale as startTime and endTime.
        if (minutes < 10) {
            minute = "0" + String.valueOf(minutes);
        } else {
            minute = String.valueOf(minutes);
        }
        //当前时间完整
        int nowTime = Integer.valueOf(hourText + minute);
        String textStr = mHomeClockBean.getTime().get(position);
        // The time text must have the form "H:mm-H:mm". Without "-" or ":", indexing throws
        // ArrayIndexOutOfBoundsException, and non-digit parts throw NumberFormatException in
        // Integer.valueOf. For example, "7:00-9:30" gives startTime = 700 and endTime = 930.
        String[] timeArry = textStr.split("-");
        //签到时间起始
        String SignHour_start = timeArry[0];
        String[] signHour_arr = SignHour_start.split(":", 2);
        //签到时间结束
        String SignHour_last = timeArry[1];
        String[] signHour_arr1 = SignHour_last.split(":", 2);

        //签到时间开始
        String startHour = signHour_arr[0];
        String startMinute = signHour_arr[1];
        String startText = startHour + startMinute;

        //签到时间结束
        String endHour = signHour_arr1[0];
        String endMinute = signHour_arr1[1];
        String endText = endHour + endMinute;

        int startTime = Integer.valueOf(startText);
        int endTime = Integer.valueOf(endText);
        // A recycled holder may still carry the disabled button or the done icon of another row.
        clockViewHolder.clockLayout.setEnabled(true);
        clockViewHolder.doneIcon.setVisibility(View.GONE);
        // Both ends of the window are inclusive: for "7:00-9:30", a nowTime of 700 or 930 still
        // counts as open and sets tag "1".
        if (nowTime >= startTime && nowTime <= endTime) {
            clockViewHolder.clockLayout.setBackgroundResource(R.drawable.pet_right);
            clockViewHolder.clockStatusText.setText("立即完成");
            clockViewHolder.clockIcon.setVisibility(View.GONE);
            clockViewHolder.clockLayout.setTag(R.id.tag_select, "1");
        } else if (nowTime >= startTime) {
            // Reached only when nowTime is past endTime, so the row can still be done late and is
            // tagged "2".
            clockViewHolder.clockLayout.setBackgroundResource(R.drawable.home_page_pet);
            clockViewHolder.clockStatusText.setText("补做任务");
            clockViewHolder.clockIcon.setVisibility(View.VISIBLE);
            clockViewHolder.clockLayout.setTag(R.id.tag_select, "2");
        } else {
            clockViewHolder.clockLayout.setBackgroundResource(R.drawable.shape_home_page_btn_three_bg);
            // This branch sets no tag_select, so the row keeps whatever tag the view already had.
            clockViewHolder.clockLayout.setEnabled(false);
            clockViewHolder.clockStatusText.setText("未开启");
            clockViewHolder.clockIcon.setVisibility(View.GONE);
        }
        // This runs after the range check and overrides it, so from midnight through 6:00 (nowTime ≤
        // 600) every row shows as not open.
        if (nowTime >= 2400 || nowTime <= 600) {
            clockViewHolder.clockLayout.setBackgroundResource(R.drawable.shape_home_page_btn_three_bg);
            clockViewHolder.clockLayout.setEnabled(false);
            clockViewHolder.clockStatusText.setText("未开启");
            clockViewHolder.clockIcon.setVisibility(View.GONE);
        }
        //获取的数据
        Select_Btn_Pet = mSelect_Btn_Pet.a("Select_Btn_Pet");
        int current_day = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DATE);
        // When the date (yyyyMMdd) differs from the one this adapter stored, the
        // selected list is emptied and the selection flags return to one false per content row.
        if (current_day != SPStaticUtils.getInt("currentDay_ClockActivity2_1")) {
            //不相同 存入当前日期
            SPStaticUtils.put("currentDay_ClockActivity2_1", current_day);
            Select_Btn_Pet.clear();
            mHomeClockBean.setIsSelect(Collections.nCopies(mHomeClockBean.getContent().size(), false));
            dataSave.a("ClockActivity2_1", mHomeClockBean.getIsSelect());
            mSelect_Btn_Pet.a("Select_Btn_Pet", null);
        }
        //更新数据持久化
        if (mHomeClockBean.getIsSelect().get(position)) {
            // A flagged row is disabled and shows only the done icon. Its label is appended to the
            // shared list, and the list is passed back to mSelect_Btn_Pet on each such bind.
            clockViewHolder.clockLayout.setBackgroundResource(0);
            clockViewHolder.clockLayout.setEnabled(false);
            clockViewHolder.clockStatusText.setText("");
            clockViewHolder.clockIcon.setVisibility(View.GONE);
            clockViewHolder.doneIcon.setVisibility(View.VISIBLE);
            Select_Btn_Pet.add(mHomeClockBean.getContent().get(position));
            mSelect_Btn_Pet.a("Select_Btn_Pet", Select_Btn_Pet);
        }

        // Once any label is stored, a row whose window has not started returns here, before the
        // click listener and position tag below are attached.
        if (Select_Btn_Pet.size() > 0) {
            if (nowTime < startTime) {
                return;
            }
        }
        if (nowTime >= startTime && nowTime <= endTime) {
            // Matching uses contains, so a stored label "Read" marks as done any open row whose
            // content includes "Read", such as "Read aloud".
            for (int i = 0; i < Select_Btn_Pet.size(); i++) {
                String doneLabel = Select_Btn_Pet.get(i);
                if (mHomeClockBean.getContent().get(position).contains(doneLabel)) {
                    clockViewHolder.clockLayout.setBackgroundResource(0);
                    clockViewHolder.clockLayout.setEnabled(false);//不可用
                    clockViewHolder.clockStatusText.setText("");
                    clockViewHolder.clockIcon.setVisibility(View.GONE);
                    clockViewHolder.doneIcon.setVisibility(View.VISIBLE);
                }
            }
        }
        // The listener and position tag are set last, after the row state is decided; onClick
        // depends on tag_position being present.
        clockViewHolder.clockLayout.setOnClickListener(this);
        clockViewHolder.clockLayout.setTag(R.id.tag_position, position);
    }

    //点击列表条目的回调
    @Override
    public void onClick(View v) {
        // tag_select is never set on rows that only went through the not-yet-open branch, so
        // isSelect can be null. setClickListener must be called before any click arrives.
        int position = (int) v.getTag(R.id.tag_position);
        String isSelect = (String) v.getTag(R.id.tag_select);
        // The listener receives "1" for a row inside its window and "2" for a row past its window.
        mListener.onItemClick(position, isSelect);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates this layout, which is why onBindViewHolder can cast any holder
        // to ClockViewHolder.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_clock_two2, parent, false);
        return new ClockViewHolder(view);
    }

    /**
     * Looks up the six row views once per inflated layout, so binding only sets their text,
     * visibility and state.
     */
    public class ClockViewHolder extends RecyclerView.ViewHolder {
        public TextView contentText;
        public TextView timeText;
        public LinearLayout clockLayout;
        public TextView clockStatusText;
        public ImageView clockIcon;
        public ImageView doneIcon;

        public ClockViewHolder(@NonNull View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.mGetUpEarly);
            timeText = itemView.findViewById(R.id.mContentTv);
            clockLayout = itemView.findViewById(R.id.item_clock_ll);
            clockStatusText = itemView.findViewById(R.id.item_clock);
            clockIcon = itemView.findViewById(R.id.item_clock_iv);
            doneIcon = itemView.findViewById(R.id.item_clock_iv_two);

        }
    }

    //设置监听
    public void setClickListener(OnClockItemClickListener listener) {
        mListener = listener;
    }

    //定义接口，用于点击事件的回调
    public interface OnClockItemClickListener {
        /**
         * isSelect carries the tag_select value of the clicked button: "1", "2", or whatever the
         * view last held.
         */
        void onItemClick(int position, String isSelect);
    }
    /**
     * Reassigned in every onBindViewHolder call.
     */
    public List<String> Select_Btn_Pet;//选择的按钮text
    public qm0 mSelect_Btn_Pet;
    public qm0 dataSave;//数据持久
    /**
     * Rewritten on every bind with the current minute as two digits.
     */
    public String minute;//当前时间分钟
    public Boolean[] mContentTwoTimeBoolean = {false,false,false};
}
