package com.talrarel.earnmoney.huodong;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.bdtracker.ei0;
import com.bytedance.bdtracker.lh0;
import com.bytedance.bdtracker.lm0;
import com.bytedance.bdtracker.qi0;
import com.talrarel.earnmoney.R;
import com.talrarel.earnmoney.huodong.activitySecond.activity.Activity1019_24;

import java.util.ArrayList;
import java.util.List;

/**
 * Nine-slot lucky-draw wheel: eight prize slots in a 3x3 grid around an empty centre (the page puts
 * its GO button there). Data index k sits on ring slot k, clockwise from the top-left corner. A
 * highlight runs round the ring while a game runs and stops on the slot asked for.
 */
public class SummerLuckyMonkeyPanelView extends ViewGroup {

    public static final int SLOT_COUNT = 8;
    /**
     * Grid cell (row * 3 + column) of each ring slot, clockwise from the top-left corner.
     */
    private static final int[] RING_CELLS = {0, 1, 2, 5, 8, 7, 6, 3};
    private static final long FAST_STEP_MS = 60;
    private static final long SLOW_STEP_MS = 240;
    /**
     * Steps the highlight takes at least after a stop is asked for: two rounds, then it slows down.
     */
    private static final int MIN_STEPS_AFTER_STOP = SLOT_COUNT * 2;

    public interface OnStopListener {
        void onStop(int position);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LinearLayout> slots = new ArrayList<>(SLOT_COUNT);
    private final List<String> data = new ArrayList<>();
    private int current = 0;
    private boolean running = false;
    private int target = -1;
    private int stepsLeft = -1;
    private OnStopListener stopListener;

    private final Runnable stepRunnable = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            current = (current + 1) % SLOT_COUNT;
            highlight(current);
            if (target >= 0) {
                stepsLeft--;
                if (stepsLeft <= 0 && current == target) {
                    finishGame();
                    return;
                }
            }
            handler.postDelayed(this, nextDelay());
        }
    };

    public SummerLuckyMonkeyPanelView(Context context) {
        this(context, null);
    }

    public SummerLuckyMonkeyPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SummerLuckyMonkeyPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        for (int i = 0; i < SLOT_COUNT; i++) {
            LinearLayout slot = (LinearLayout) View.inflate(context, R.layout.summer_wheel_slot_item, null);
            slots.add(slot);
            addView(slot);
        }
        highlight(current);
    }

    /**
     * Fills the ring with the award types in data (at most eight are shown; with fewer, the list
     * repeats round the ring). Labels come from the event's award list, images from lh0 by type.
     */
    public void setData(Activity activity, ArrayList<String> data, String actId) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        qi0 info = null;
        if (activity instanceof Activity1019_24) {
            info = ((Activity1019_24) activity).mActivitysInfo;
        }
        for (int i = 0; i < SLOT_COUNT; i++) {
            LinearLayout slot = slots.get(i);
            ImageView icon = slot.findViewById(R.id.summer_wheel_slot_icon);
            TextView name = slot.findViewById(R.id.summer_wheel_slot_name);
            if (this.data.isEmpty()) {
                name.setText("");
                continue;
            }
            String type = this.data.get(i % this.data.size());
            name.setText(labelOf(type, info));
            String url = lh0.a(type, actId);
            if (!TextUtils.isEmpty(url) && activity != null) {
                lm0.a(activity, url, icon);
            }
        }
    }

    private String labelOf(String type, qi0 info) {
        if ("CASHCOUPON".equals(type)) {
            return getContext().getString(R.string.summer_wheel_cash_coupon);
        }
        if ("LUCKY_BOX".equals(type)) {
            return getContext().getString(R.string.summer_wheel_lucky_box);
        }
        if (info != null && info.j != null) {
            for (ei0 item : info.j) {
                if (type.equals(item.a) && !TextUtils.isEmpty(item.b)) {
                    return item.b;
                }
            }
        }
        return type;
    }

    /**
     * The award type shown on a slot, or null before setData.
     */
    public String getSlotType(int position) {
        if (data.isEmpty() || position < 0) {
            return null;
        }
        return data.get(position % SLOT_COUNT % data.size());
    }

    /**
     * The first slot showing that award type, or -1 when none does.
     */
    public int indexOf(String type) {
        for (int i = 0; i < Math.min(SLOT_COUNT, data.size()); i++) {
            if (data.get(i).equals(type)) {
                return i;
            }
        }
        return -1;
    }

    public boolean isGameRunning() {
        return running;
    }

    /**
     * Starts running the highlight round the ring until tryToStop is called.
     */
    public void startGame() {
        if (running) {
            return;
        }
        running = true;
        target = -1;
        stepsLeft = -1;
        stopListener = null;
        handler.postDelayed(stepRunnable, FAST_STEP_MS);
    }

    /**
     * Lets the highlight run two more rounds, slow down and stop on position (a data index; taken
     * modulo the eight slots). The listener then hears the position on the main thread. Starts the
     * game first if it is not running.
     */
    public void tryToStop(int position, OnStopListener listener) {
        if (!running) {
            startGame();
        }
        target = ((position % SLOT_COUNT) + SLOT_COUNT) % SLOT_COUNT;
        stepsLeft = MIN_STEPS_AFTER_STOP;
        stopListener = listener;
    }

    private long nextDelay() {
        if (target >= 0 && stepsLeft < SLOT_COUNT) {
            return SLOW_STEP_MS;
        }
        return FAST_STEP_MS;
    }

    private void finishGame() {
        running = false;
        handler.removeCallbacks(stepRunnable);
        OnStopListener listener = stopListener;
        stopListener = null;
        if (listener != null) {
            listener.onStop(current);
        }
    }

    private void highlight(int position) {
        for (int i = 0; i < slots.size(); i++) {
            slots.get(i).setSelected(i == position);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(stepRunnable);
        running = false;
        stopListener = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = height;
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = width;
        }
        int cellW = (width - getPaddingLeft() - getPaddingRight()) / 3;
        int cellH = (height - getPaddingTop() - getPaddingBottom()) / 3;
        int childW = MeasureSpec.makeMeasureSpec(Math.max(cellW - 2 * gap(), 0), MeasureSpec.EXACTLY);
        int childH = MeasureSpec.makeMeasureSpec(Math.max(cellH - 2 * gap(), 0), MeasureSpec.EXACTLY);
        for (LinearLayout slot : slots) {
            slot.measure(childW, childH);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellW = (r - l - getPaddingLeft() - getPaddingRight()) / 3;
        int cellH = (b - t - getPaddingTop() - getPaddingBottom()) / 3;
        for (int i = 0; i < slots.size(); i++) {
            int cell = RING_CELLS[i];
            int left = getPaddingLeft() + (cell % 3) * cellW + gap();
            int top = getPaddingTop() + (cell / 3) * cellH + gap();
            View slot = slots.get(i);
            slot.layout(left, top, left + slot.getMeasuredWidth(), top + slot.getMeasuredHeight());
        }
    }

    private int gap() {
        return (int) (3 * getResources().getDisplayMetrics().density);
    }
}
