/*
 * Builds a RecyclerView list of timed check-in rows from a HomeClockThreeBean, whose content, time
 * and isSelect lists share one index per row. For each row, onBindViewHolder turns the current
 * clock into an hhmm number and compares it with the row's "HH:MM-HH:MM" window to choose an open,
 * make-up or not-yet-open button. It then clears all done flags on a new day and marks done rows,
 * using the bean's flags and a list of done labels read from and written back through
 * mSelect_Btn_Str. A tap reaches onClick, which reads the row position and mode from the button's
 * tags and hands them to the listener given to setClickListener.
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

public class HomeClockThreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public Context mContext;
    public HomeClockThreeBean mHomeClockBean;
    /**
     * Type_one and Type_two are the two values getItemViewType returns; onCreateViewHolder ignores
     * the view type and inflates the same layout for both.
     */
    public int Type_one = 0;
    public int Type_two = 1;
    /**
     * Minute of the latest bind, zero-padded below 10 so that hour + minute forms hhmm, e.g. 9:05
     * gives "9" + "05", which parses to 905.
     */
    public String minute;
    public mz mSelect_Btn_Str;
    /**
     * Labels of done rows, reloaded from mSelect_Btn_Str at each bind; a row whose content
     * includes any of them gets the done icon.
     */
    public List<String> select_btn_str;
    public mz dataSave;
    /**
     * Five false flags, used as the cleared isSelect state that goes to the bean and to dataSave
     * when the date changes.
     */
    public Boolean[] mContentThreeTimeBoolean = {false, false, false, false, false};


    /**
     * Returns Type_one for positions 0, 6, 11 and 18 and Type_two for every other position, e.g.
     * position 6 gives 0 and position 7 gives 1.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        int[] Type_one_position = {0, 6, 11, 18};
        for (int item : Type_one_position) {
            if (position == item) {
                type = Type_one;
                return type;
            }
        }
        type = Type_two;
        return type;
    }


    /**
     * Keeps the context and bean and creates the two mz instances, named "Select_Btn_Str" and
     * "ClockActivity3", that onBindViewHolder later reads and writes.
     */
    public HomeClockThreeAdapter(Context context, HomeClockThreeBean homeClockThreeBean) {
        mContext = context;
        mHomeClockBean = homeClockThreeBean;
        mSelect_Btn_Str = new mz(mContext, "Select_Btn_Str");
        dataSave = new mz(mContext, "ClockActivity3");
        // The bean handed in shows today's slots, so only a later day resets them.
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, hence + 1; the value is packed the same way
        // onBindViewHolder packs today, so a bind on the same day finds them equal.
        SPStaticUtils.put("currentDay_ClockActivity3", calendar.get(Calendar.YEAR) * 10000
                + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DATE));
    }

    /**
     * Every view type gets list_item_select, inflated without attaching so that RecyclerView can
     * add it itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        int layoutID = 0;
        View view;

        layoutID = R.layout.list_item_select;
        view = LayoutInflater.from(mContext).inflate(layoutID, viewGroup, false);
        HomeClockThreeViewHolder homeClockThreeViewHolder = new HomeClockThreeViewHolder(view);

        return homeClockThreeViewHolder;
    }


    /**
     * Works in a fixed order: labels, reset of the button and done icon, window status, day-change
     * reset, done marking, and finally the click wiring and position tag.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        HomeClockThreeViewHolder homeClockThreeViewHolder = (HomeClockThreeViewHolder) viewHolder;
        // Two afternoon labels are shortened for display only; the bean keeps the full text, so
        // the done-label match below still sees it.
        if ("下午喝水".equals(mHomeClockBean.getContent().get(position))) {
            homeClockThreeViewHolder.contentText.setText("喝水");
        } else if (mHomeClockBean.getContent().get(position).equals("下午护眼")) {
            homeClockThreeViewHolder.contentText.setText("护眼");
        } else {
            homeClockThreeViewHolder.contentText.setText(mHomeClockBean.getContent().get(position));
        }

        homeClockThreeViewHolder.timeText.setText(mHomeClockBean.getTime().get(position));
        // Holders are reused, so the enabled state and the done icon must be reset before this
        // row's status is applied.
        homeClockThreeViewHolder.clockButton.setEnabled(true);
        homeClockThreeViewHolder.doneIcon.setVisibility(View.GONE);

        Calendar calendar = Calendar.getInstance();
        // The hour is not padded, so 9:05 becomes 905 and 14:30 becomes 1430, the same form as the
        // packed window ends.
        String hour = String.valueOf(calendar.get(calendar.HOUR_OF_DAY));
        if (calendar.get(calendar.MINUTE) < 10) {
            minute = "0" + String.valueOf(calendar.get(calendar.MINUTE));
        } else {
            minute = String.valueOf(calendar.get(calendar.MINUTE));
        }

        //打卡时间start
        String[] str_time = mHomeClockBean.getTime().get(position).split("-");
        // Each time entry must look like HH:MM-HH:MM; with no "-" or ":" the indexing here or
        // Integer.valueOf below throws.
        String[] str_time_a = str_time[0].split(":", 2);
        String[] str_time_b = str_time[1].split(":", 2);

        int nowTime = Integer.valueOf(hour + minute);
        // For example, "08:00-09:30" gives windowStart = 800 and windowEnd = 930. Both ends are
        // inclusive below.
        int windowStart = Integer.valueOf(str_time_a[0] + str_time_a[1]);
        int windowEnd = Integer.valueOf(str_time_b[0] + str_time_b[1]);


        // Inside the window the button is yellow and tagged "1"; after it, green with the make-up
        // icon and tagged "2"; before it, grey and disabled.
        if (nowTime >= windowStart && nowTime <= windowEnd) {
            homeClockThreeViewHolder.clockButton.setBackgroundResource(R.drawable.list_clock_yellow);
            homeClockThreeViewHolder.statusText.setText("立即打卡");
            homeClockThreeViewHolder.makeUpIcon.setVisibility(View.GONE);
            homeClockThreeViewHolder.clockButton.setTag(R.id.tag_second,"1");
        } else if (nowTime >= windowStart) {
            homeClockThreeViewHolder.clockButton.setBackgroundResource(R.drawable.list_clock_green);
            homeClockThreeViewHolder.statusText.setText("去补卡");
            homeClockThreeViewHolder.makeUpIcon.setVisibility(View.VISIBLE);
            homeClockThreeViewHolder.clockButton.setTag(R.id.tag_second,"2");

        } else {
            homeClockThreeViewHolder.clockButton.setBackgroundResource(R.drawable.list_clock_gray);
            homeClockThreeViewHolder.clockButton.setEnabled(false);
            homeClockThreeViewHolder.statusText.setText("未开启");
            homeClockThreeViewHolder.makeUpIcon.setVisibility(View.GONE);

        }
        // Overrides the window status: at 600 (6:00) or earlier, every row shows as not open,
        // whatever its window.
        if (nowTime >= 2400 || nowTime <= 600) {
            homeClockThreeViewHolder.clockButton.setBackgroundResource(R.drawable.list_clock_gray);
            homeClockThreeViewHolder.clockButton.setEnabled(false);
            homeClockThreeViewHolder.statusText.setText("未开启");
            homeClockThreeViewHolder.makeUpIcon.setVisibility(View.GONE);
        }
        //打卡时间end

        //打卡成功后的文字start
        select_btn_str = mSelect_Btn_Str.a("Select_Btn_Str");
        // The date (yyyyMMdd) is compared with the one this adapter stored under its own key. When
        // it differs, every checked state is cleared, in memory and in both stores.
        int today = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
        int currentDay_num = SPStaticUtils.getInt("currentDay_ClockActivity3");
        if (today != currentDay_num) {
            SPStaticUtils.put("currentDay_ClockActivity3", today);
            select_btn_str.clear();
            mHomeClockBean.setIsSelect(Arrays.asList(mContentThreeTimeBoolean));
            dataSave.a("ClockActivity3", Arrays.asList(mContentThreeTimeBoolean));
            mSelect_Btn_Str.a("Select_Btn_Str", null);
        }

        // A row flagged in isSelect is greyed and disabled, its content is appended to the done
        // list and the list is saved again, so every bind of a flagged row appends one more copy.
        if ((mHomeClockBean.getIsSelect()).get(position)) {
            homeClockThreeViewHolder.clockButton.setBackgroundResource(R.drawable.list_clock_gray);
            homeClockThreeViewHolder.clockButton.setEnabled(false);
            homeClockThreeViewHolder.makeUpIcon.setVisibility(View.GONE);
            select_btn_str.add(mHomeClockBean.getContent().get(position));
            mSelect_Btn_Str.a("Select_Btn_Str", select_btn_str);
        }
        // Done icons appear only once a row's window has begun; before windowStart the row keeps
        // its grey not-open look even when its label is listed.
        if (select_btn_str.size() > 0) {
            if (nowTime < windowStart) {
                return;
            }
            for (int i = 0; i < select_btn_str.size(); i++) {
                String select_btn_str = this.select_btn_str.get(i);
                // Matching is by substring, so one stored label marks every row whose content
                // contains it.
                if ((mHomeClockBean.getContent().get(position)).contains(select_btn_str)) {
                    // Resource 0 removes the button's background, leaving only the done icon
                    // visible.
                    homeClockThreeViewHolder.clockButton.setBackgroundResource(0);
                    homeClockThreeViewHolder.clockButton.setEnabled(false);
                    homeClockThreeViewHolder.statusText.setText("");
                    homeClockThreeViewHolder.makeUpIcon.setVisibility(View.GONE);
                    homeClockThreeViewHolder.doneIcon.setVisibility(View.VISIBLE);
                }
            }

        }
        //打卡成功后的文字end

        homeClockThreeViewHolder.clockButton.setOnClickListener(this);
        // Set on every bind, so a reused holder reports the row it now shows; onClick reads it
        // back.
        homeClockThreeViewHolder.clockButton.setTag(R.id.tag_first, position);
    }

    //接口
    public interface HomeClockThreeItemClickListener {
        /**
         * Gets the tapped position and the tag_second mode, "1" for a tap inside the window or "2"
         * for a make-up.
         */
        void onItemClick(int position, String bundle);
    }

    @Override
    public int getItemCount() {
        // The row count comes from content alone; time and isSelect need at least as many entries
        // or binding throws.
        return mHomeClockBean.getContent().size();
    }

    /**
     * Must be set through setClickListener before any button is tapped, as onClick calls it
     * directly.
     */
    public HomeClockThreeItemClickListener mListener;

    public void setClickListener(HomeClockThreeItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Unboxes the Integer stored under tag_first in onBindViewHolder.
        int position = (int) view.getTag(R.id.tag_first);
        String type = (String) view.getTag(R.id.tag_second);
        mListener.onItemClick(position,type);
    }



    /**
     * Finds the row's views once, so each later bind only updates them.
     */
    public class HomeClockThreeViewHolder extends RecyclerView.ViewHolder  {

        public TextView contentText, timeText, statusText;
        public LinearLayout clockButton;
        public ImageView doneIcon, makeUpIcon;

        public HomeClockThreeViewHolder(@NonNull View itemView) {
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
