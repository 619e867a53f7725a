/*
 * Binds each clock-in row from the bean's content, time and checked lists at the same position.
 * The row's button depends on the current time, read as an HHmm number, compared with the row's
 * window, and on saved check-ins. Checked rows add their text to the shared "Select_Btn_Str" list,
 * and a row whose text contains a listed entry shows the done icon instead of a button. On the
 * first bind of a new date, the checked flags and that list are cleared. A tap reports the row's
 * position and its kind, "1" for on time or "2" for a make-up, to the HomeClockItemClickListener.
 */
package com.raldeto.playearn.about;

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
import com.bytedance.bdtracker.mz;
import com.raldeto.playearn.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Adapter for the six-row morning clock-in list (and, through HomeClockFourAdapter, the evening one). Each row's state comes from comparing the
 * current time with its "start-end" window.
 */
public class HomeClockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public Context mContext;
    public HomeClockOneBean mHomeClockBean;
    /**
     * Zero-padded minute from the last bind, so 7:05 gives "05" and the joined time reads 705.
     */
    public String minute;
    public mz mSelect_Btn_Str;
    public List<String> select_btn_str;
    public mz dataSave;
    /**
     * Reset values for a new day: six unchecked rows. Its length has to cover every row or
     * get(position) throws. Arrays.asList keeps the bean's list backed by this array.
     */
    public Boolean[] mContentTimeBoolean = {false, false, false, false, false, false};

    /**
     * "Select_Btn_Str" is shared with the other clock adapters and the home tab. "ClockActivity"
     * holds this list's checked flags, which ClockActivity writes when a row is tapped.
     */
    public HomeClockAdapter(Context context, HomeClockOneBean homeClockBean) {
        this(context, homeClockBean, "ClockActivity");
    }

    /** The same list over another store of checked flags (the evening list uses "ClockActivity4"). */
    protected HomeClockAdapter(Context context, HomeClockOneBean homeClockBean, String store) {
        mContext = context;
        mHomeClockBean = homeClockBean;
        mStore = store;
        mSelect_Btn_Str = new mz(mContext, "Select_Btn_Str");
        dataSave = new mz(mContext, store);
        // The bean handed in shows today's slots, so only a later day resets them.
        Calendar calendar = Calendar.getInstance();
        SPStaticUtils.put("currentDay_" + store, calendar.get(Calendar.YEAR) * 10000
                + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DATE));
    }

    /**
     * Keys both the day stamp and the checked flags, so the morning and evening lists reset their
     * days independently.
     */
    private final String mStore;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        int layoutID = 0;
        View view;

        // There is only one row layout, so viewType is ignored.
        layoutID = R.layout.list_item_select;
        view = LayoutInflater.from(mContext).inflate(layoutID, viewGroup, false);
        HomeClockViewHolder holder = new HomeClockViewHolder(view);

        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        HomeClockViewHolder holder = (HomeClockViewHolder) viewHolder;
        holder.contentText.setText(mHomeClockBean.getContent().get(position));
        holder.timeText.setText(mHomeClockBean.getTime().get(position));
        // Holders are recycled, so the enabled state and done icon left by an earlier row are
        // reset here before the branches below set them again.
        holder.clockButton.setEnabled(true);
        holder.doneIcon.setVisibility(View.GONE);


        Calendar calendar = Calendar.getInstance();
        // The hour is not padded: at 7:05 the joined text is "705", read as 705, and at 0:30 it is
        // "030", read as 30.
        String hour = String.valueOf(calendar.get(calendar.HOUR_OF_DAY));
        if (calendar.get(calendar.MINUTE) < 10) {
            minute = "0" + String.valueOf(calendar.get(calendar.MINUTE));
        } else {
            minute = String.valueOf(calendar.get(calendar.MINUTE));
        }

        //打卡时间start
        String[] str_time = mHomeClockBean.getTime().get(position).split("-");
        // Each time text must read "HH:MM-HH:MM". For example, "07:00-08:30" gives a window of 700
        // to 830, with both ends inclusive.
        String[] str_time_a = str_time[0].split(":", 2);
        String[] str_time_b = str_time[1].split(":", 2);

        int nowTime = Integer.valueOf(hour + minute);
        int windowStart = Integer.valueOf(str_time_a[0] + str_time_a[1]);
        int windowEnd = Integer.valueOf(str_time_b[0] + str_time_b[1]);


        if (nowTime >= windowStart && nowTime <= windowEnd) {
            holder.clockButton.setBackgroundResource(R.drawable.list_clock_yellow);
            holder.statusText.setText("立即打卡");
            holder.makeUpIcon.setVisibility(View.GONE);
            holder.clockButton.setTag(R.id.tag_second,"1");
        } else if (nowTime >= windowStart) {
            holder.clockButton.setBackgroundResource(R.drawable.list_clock_green);
            holder.statusText.setText("去补卡");
            holder.makeUpIcon.setVisibility(View.VISIBLE);
            holder.clockButton.setTag(R.id.tag_second,"2");

        } else {
            holder.clockButton.setBackgroundResource(R.drawable.list_clock_gray);
            holder.clockButton.setEnabled(false);
            holder.statusText.setText("未开启");
            holder.makeUpIcon.setVisibility(View.GONE);

        }
        // Up to and including 06:00, every row is shown closed, even one whose window covers that
        // time.
        if (nowTime >= 2400 || nowTime <= 600) {
            holder.clockButton.setBackgroundResource(R.drawable.list_clock_gray);
            holder.clockButton.setEnabled(false);
            holder.statusText.setText("未开启");
            holder.makeUpIcon.setVisibility(View.GONE);
        }
        //打卡时间end

        //打卡成功后的文字start
        select_btn_str = mSelect_Btn_Str.a("Select_Btn_Str");
        // A change of date (yyyyMMdd) from the one this adapter stored under its own key clears the
        // checked states in memory and in both stores before the checks below run.
        int today = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
        // The constructor stamps today's date under this key, so this branch only fires when the
        // adapter is still bound after midnight.
        int currentDay_num = SPStaticUtils.getInt("currentDay_" + mStore);
        if (today != currentDay_num) {
            SPStaticUtils.put("currentDay_" + mStore, today);
            select_btn_str.clear();
            mHomeClockBean.setIsSelect(Arrays.asList(mContentTimeBoolean));
            dataSave.a(mStore, Arrays.asList(mContentTimeBoolean));
            mSelect_Btn_Str.a("Select_Btn_Str", null);
        }

        // A checked row's text is recorded once in "Select_Btn_Str".
        if ((mHomeClockBean.getIsSelect()).get(position)) {
            // A checked row stays disabled whatever its window says.
            holder.clockButton.setBackgroundResource(R.drawable.list_clock_gray);
            holder.clockButton.setEnabled(false);
            holder.makeUpIcon.setVisibility(View.GONE);
            if (!select_btn_str.contains(mHomeClockBean.getContent().get(position))) {
                select_btn_str.add(mHomeClockBean.getContent().get(position));
                mSelect_Btn_Str.a("Select_Btn_Str", select_btn_str);
            }
        }
        if (select_btn_str.size() > 0) {
            // Rows that have not opened yet keep their disabled button. Returning here also skips
            // the click listener and position tag, which a disabled button cannot fire.
            if (nowTime < windowStart) {
                return;
            }
            for (int i = 0; i < select_btn_str.size(); i++) {
                String select_btn_str = this.select_btn_str.get(i);
                // The match is by containment, so a row is marked done when its text includes any
                // listed entry, including entries added by other adapters that share the key.
                if ((mHomeClockBean.getContent().get(position)).contains(select_btn_str)) {
                    holder.clockButton.setBackgroundResource(0);
                    holder.clockButton.setEnabled(false);
                    holder.statusText.setText("");
                    holder.makeUpIcon.setVisibility(View.GONE);
                    holder.doneIcon.setVisibility(View.VISIBLE);
                }
            }

        }
        //打卡成功后的文字end

        holder.clockButton.setOnClickListener(this);
        // onClick reads the position from this tag and the on-time or make-up kind from
        // tag_second.
        holder.clockButton.setTag(R.id.tag_first, position);
    }

    //接口
    public interface HomeClockItemClickListener {
        void onItemClick(int position, String bundle);
    }

    @Override
    public int getItemCount() {
        // The row count follows the content list. The time and checked lists are read at the same
        // positions, so they must be at least as long.
        return mHomeClockBean.getContent().size();
    }

    public HomeClockItemClickListener mListener;

    public void setClickListener(HomeClockItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag(R.id.tag_first);
        String type = (String) view.getTag(R.id.tag_second);
        // mListener has to be set through setClickListener before the first enabled tap.
        mListener.onItemClick(position,type);

    }



    /**
     * Looks up the row views of list_item_select once per holder, so binding only sets their
     * state.
     */
    public class HomeClockViewHolder extends RecyclerView.ViewHolder  {

        public TextView contentText, timeText, statusText;
        public LinearLayout clockButton;
        public ImageView doneIcon, makeUpIcon;

        public HomeClockViewHolder(@NonNull View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.main_clock_content);
            timeText = itemView.findViewById(R.id.main_clock_time);
            clockButton = itemView.findViewById(R.id.main_clock_button);
            statusText = itemView.findViewById(R.id.main_clock_status_text);
            makeUpIcon = itemView.findViewById(R.id.main_clock_make_up_icon);
            doneIcon = itemView.findViewById(R.id.main_done_icon);


        }
    }

}
