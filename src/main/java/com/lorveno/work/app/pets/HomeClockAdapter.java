/*
 * Binds timed daily tasks from a HomeClockOneBean to rows whose button state comes from comparing
 * the current time, as hours*100+minutes, with each row's range. Each bind styles the row by its
 * window, disables every button up to 6:00, and resets the bean's done flags when the stored day
 * number differs from today's. It then shows the done state for flagged rows and for in-window
 * rows that match a label in Select_Btn_Pet. Taps on an enabled button reach onClick, which
 * forwards the row position and state tag to the listener set through setClickListener.
 */
package com.lorveno.work.app.pets;

import android.content.Context;
import android.graphics.Color;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class HomeClockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    public int Type_one = 0;
    public int Type_two = 1;

    public Context mContext;
    public HomeClockOneBean mHomeClockBean;
    public Boolean[] mContentTimeBoolean = new Boolean[]{
            false, false, false, false, false, false};
    public String minute;

    /**
     * Labels of rows shown as done; reassigned from mSelect_Btn_Pet.a at each bind, emptied on a
     * new day and appended to whenever a flagged row is bound.
     */
    public List<String> Select_Btn_Pet;
    public qm0 mSelect_Btn_Pet;
    public qm0 dataSave;

    /**
     * The bean is kept by reference, so the flag reset in onBindViewHolder replaces the isSelect
     * list of the caller's bean too.
     */
    public HomeClockAdapter(Context context, HomeClockOneBean homeClockBean) {
        mContext = context;
        this.mHomeClockBean = homeClockBean;
        mSelect_Btn_Pet = new qm0(context, "Select_Btn_Pet");
        dataSave = new qm0(context, "ClockActivity_1");
        // The bean handed in shows today's slots, so only a later day resets them.
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1; the sum is an eight-digit number that
        // changes only when the calendar day does.
        SPStaticUtils.put("currentDay_ClockActivity_1", calendar.get(Calendar.YEAR) * 10000
                + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DATE));
    }

    /**
     * Builds a new list that keeps the first occurrence of each element in input order, judged by
     * equals through contains. The input is untouched, empty input gives an empty list, and the
     * repeated contains scan makes the cost quadratic.
     */
    public static List removeDuplicate(List list) {
        List listTemp = new ArrayList();
        for(int i=0;i<list.size();i++) {
            if(!listTemp.contains(list.get(i))) {
                listTemp.add(list.get(i));
            }
        }
        return listTemp;
    }

    @Override
    public int getItemCount() {
        // Row count comes from content alone, so time and isSelect need at least as many entries
        // or their get(position) calls in onBindViewHolder throw.
        return mHomeClockBean.getContent().size();
    }

    /**
     * Type_one for positions 0, 6, 11 and 18, Type_two for all others; onCreateViewHolder inflates
     * item_home_clock_two2 whichever type it gets.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (position == 0 || position == 6 || position == 11 || position == 18) {
            viewType = Type_one;
        } else {
            viewType = Type_two;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ClockViewHolder itemHolder = (ClockViewHolder) holder;
        itemHolder.mGetUpEarly.setText(mHomeClockBean.getContent().get(position));
        itemHolder.mContentTv.setText(mHomeClockBean.getTime().get(position));

        Calendar calendar = Calendar.getInstance();
        // The hour stays unpadded, so 9:05 gives "9" + "05" = 905 and 14:30 gives 1430, i.e.
        // hours*100 + minutes, which orders like clock time within one day.
        String hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
        int minutes = calendar.get(Calendar.MINUTE);
        if (minutes < 10) {
            minute = "0" + String.valueOf(minutes);
        } else {
            minute = String.valueOf(minutes);
        }
        String time = mHomeClockBean.getTime().get(position);
        // Each time entry must read start-end with a colon in both halves. Without "-" or ":" the
        // range[1], startParts[1] or endParts[1] reads throw ArrayIndexOutOfBoundsException, and
        // non-digit parts make Integer.valueOf throw NumberFormatException.
        String[] range = time.split("-");
        String timeStart = range[0];
        String[] startParts = timeStart.split(":", 2);
        String timeEnd = range[1];
        String[] endParts = timeEnd.split(":", 2);

        int nowHourMinuteTime = Integer.valueOf(hour + minute);
        // Leading zeros in the stored text drop out: "07:00" becomes Integer.valueOf("0700") =
        // 700, on the same scale as the unpadded current value.
        int clockHourMinuteTimeStart = Integer.valueOf(startParts[0] + startParts[1]);
        int clockHourMinuteTimeEnd = Integer.valueOf(endParts[0] + endParts[1]);

        // Reset on every bind because a recycled holder may still carry the grey colour, the
        // disabled button or the done icon of another row.
        itemHolder.item_clock.setTextColor(0xFFFFFFFF);//默认白色文字
        itemHolder.item_clock_ll.setEnabled(true);
        itemHolder.item_clock_iv_two.setVisibility(View.GONE);
        //当前时间点等于开始时间点 或者说 大于等于开始时间点 到 结束时间点
        if (nowHourMinuteTime >= clockHourMinuteTimeStart && nowHourMinuteTime <= clockHourMinuteTimeEnd) {
            // Both ends are inclusive. With range "07:00-09:00" (700 to 900): at 8:15 (815) this
            // branch tags "1", at 10:00 (1000) the next branch tags "2", and at 6:45 (645) the
            // last branch disables the button.
            itemHolder.item_clock_ll.setBackgroundResource(R.drawable.pet_right);
            itemHolder.item_clock.setText("立即完成");
            itemHolder.item_clock_iv.setVisibility(View.GONE);
            // onClick forwards this tag as isSelect, letting the listener tell an in-window tap
            // ("1") from a late one ("2").
            itemHolder.item_clock_ll.setTag(R.id.tag_select, "1");
        } else if (nowHourMinuteTime >= clockHourMinuteTimeStart) {
            itemHolder.item_clock_ll.setBackgroundResource(R.drawable.home_page_pet);
            itemHolder.item_clock.setText("补做任务");
            itemHolder.item_clock_iv.setVisibility(View.VISIBLE);
            itemHolder.item_clock_ll.setTag(R.id.tag_select, "2");
        } else {
            itemHolder.item_clock_ll.setBackgroundResource(R.drawable.shape_home_page_btn_three_bg);
            itemHolder.item_clock_ll.setEnabled(false);
            itemHolder.item_clock.setText("未开启");
            itemHolder.item_clock_iv.setVisibility(View.GONE);
            itemHolder.item_clock.setTextColor(Color.parseColor("#989898"));
        }

        // 24点之后到早上6点之间不开启
        if (nowHourMinuteTime >= 2400 || nowHourMinuteTime <= 600) {
            // Applies for any time from 0:00 (value 0) to 6:00 (600), whatever the row's range,
            // and overwrites the first pass except for the text colour and the select tag.
            itemHolder.item_clock_ll.setBackgroundResource(R.drawable.shape_home_page_btn_three_bg);
            itemHolder.item_clock_ll.setEnabled(false);
            itemHolder.item_clock.setText("未开启");
            itemHolder.item_clock_iv.setVisibility(View.GONE);
        }

        Select_Btn_Pet = mSelect_Btn_Pet.a("Select_Btn_Pet");
        // The date (yyyyMMdd) is compared, and the reset below runs whenever it differs from the
        // date this adapter stored under its own key.
        int currentDay_One = calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DATE);

        if (currentDay_One != SPStaticUtils.getInt("currentDay_ClockActivity_1")) {
            //不相等则更新点击状态为false
            SPStaticUtils.put("currentDay_ClockActivity_1", currentDay_One);
            // Clearing comes before the isSelect check below, so on a new day no label from an
            // earlier day can mark a row done.
            Select_Btn_Pet.clear();
            // One false entry per row of the content list.
            mHomeClockBean.setIsSelect(Collections.nCopies(mHomeClockBean.getContent().size(), false));
            dataSave.a("ClockActivity_1", mHomeClockBean.getIsSelect());
            mSelect_Btn_Pet.a("Select_Btn_Pet", null);
        }
        //该条目已完成，显示完成状态并记录
        if (mHomeClockBean.getIsSelect().get(position)) {
            itemHolder.item_clock_ll.setBackgroundResource(0);
            itemHolder.item_clock_ll.setEnabled(false);
            itemHolder.item_clock.setText("");
            itemHolder.item_clock_iv.setVisibility(View.GONE);
            itemHolder.item_clock_iv_two.setVisibility(View.VISIBLE);
            Select_Btn_Pet.add(mHomeClockBean.getContent().get(position));
            mSelect_Btn_Pet.a("Select_Btn_Pet", Select_Btn_Pet);
        }

        //有完成记录且开始时间还没到，直接返回
        if (Select_Btn_Pet.size() > 0 && nowHourMinuteTime < clockHourMinuteTimeStart) {
            // Returning skips the click wiring at the end; a row before its start was already
            // disabled by the first pass, so it takes no taps.
            return;
        } else {
            //当前时间在 开始时间 - 结束时间 之间
            if (nowHourMinuteTime >= clockHourMinuteTimeStart && nowHourMinuteTime <= clockHourMinuteTimeEnd) {
                // Runs only for in-window rows. contains is a substring test, so a stored label
                // "A" also marks a row whose content is "AB" as done, not just an equal one.
                for (int i = 0; i < Select_Btn_Pet.size(); i++) {
                    String doneLabel = Select_Btn_Pet.get(i);
                    if (mHomeClockBean.getContent().get(position).contains(doneLabel)) {
                        itemHolder.item_clock_ll.setBackgroundResource(0);
                        itemHolder.item_clock_ll.setEnabled(false);
                        itemHolder.item_clock.setText("");
                        itemHolder.item_clock_iv.setVisibility(View.GONE);
                        //显示完成
                        itemHolder.item_clock_iv_two.setVisibility(View.VISIBLE);
                    }

                }
            }

        }

        itemHolder.item_clock_ll.setOnClickListener(this);
        itemHolder.item_clock_ll.setTag(R.id.tag_position, position);

    }

    @Override
    public void onClick(View v) {//点击事件监听
        // tag_select is written only in the in-window and late branches, the only ones that can
        // leave the container enabled, so a tappable container carries a value from its latest
        // bind.
        int position = (int) v.getTag(R.id.tag_position);
        String isSelect = (String) v.getTag(R.id.tag_select);
        // mListener is called without a null check, so setClickListener must run before the first
        // tap on an enabled row.
        mListener.onItemClick(position, isSelect);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //将xml布局加载成对象
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_home_clock_two2, parent, false);
        return new ClockViewHolder(mView);
    }

    public class ClockViewHolder extends RecyclerView.ViewHolder {
        public TextView mGetUpEarly;/*内容*/
        public TextView mContentTv;/*时间段*/
        public LinearLayout item_clock_ll;/*按钮容器*/
        public TextView item_clock;/*未开启/立即完成/补做任务*/
        public ImageView item_clock_iv;/*小闹钟图片*/
        public ImageView item_clock_iv_two;/*完成图标*/

        public ClockViewHolder(@NonNull View itemView) {
            super(itemView);
            //各个控件的初始化
            mGetUpEarly = itemView.findViewById(R.id.mGetUpEarly);
            mContentTv = itemView.findViewById(R.id.mContentTv);
            item_clock_ll = itemView.findViewById(R.id.item_clock_ll);
            item_clock = itemView.findViewById(R.id.item_clock);
            item_clock_iv = itemView.findViewById(R.id.item_clock_iv);
            item_clock_iv_two = itemView.findViewById(R.id.item_clock_iv_two);

        }
    }


    public interface ClockItemClickListener {//点击事件回调
        /**
         * @param position 点击的条目
         */
        void onItemClick(int position, String isSelect);
    }

    public ClockItemClickListener mListener;

    public void setClickListener(ClockItemClickListener clickListener) {
        mListener = clickListener;
    }

}
