/*
 * Binds tasks into grid cells and keeps the new-user wrapper's visibility in step with the list. A
 * data-set observer re-checks after each full reload, hiding the wrapper when every task is
 * claimed. Setters choose the mode before loading, since the check reads it. Status precedence:
 * claimed (new-user list only), then claimable, then go; a claimed new-user task ignores taps.
 */
package com.bytedance.bdtracker;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.earnmoney.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The task grid of the task centre. A new-user list (given its wrapper) shows each task as to do,
 * claimable or claimed, as hf0 tells, and hides the wrapper once every task was claimed; a
 * repeatable list shows "go" on every task. A tap goes to the listener.
 */
public class ff0 extends RecyclerView.Adapter<ff0.TaskHolder> {

    public interface OnTaskClickListener {
        void onTaskClick(if0 task);
    }

    /** Minutes between two rewarded videos of the video task. */
    public static final int VIDEO_COOLDOWN_MINUTES = 5;

    /**
     * The activity passed in, used for inflating cells and resolving colours.
     */
    public final Context context;
    public final List<if0> tasks = new ArrayList<>();
    /**
     * Picks the status rules and whether the wrapper is managed.
     */
    public boolean newUserList;
    /**
     * Only set in new-user mode; null otherwise.
     */
    public LinearLayout wrapper;
    public OnTaskClickListener listener;

    public ff0(Activity activity) {
        this.context = activity;
        // onChanged fires only for notifyDataSetChanged, so range updates such as
        // notifyItemChanged do not refresh the wrapper.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateWrapper();
            }
        });
    }

    public void a(OnTaskClickListener listener) {
        this.listener = listener;
    }

    /** The new-user tasks, and the view that holds their grid. */
    public void a(List<if0> list, LinearLayout wrapper) {
        // The flag and wrapper are set first because notifyDataSetChanged inside setTasks runs the
        // observer at once, which reads them.
        this.newUserList = true;
        this.wrapper = wrapper;
        setTasks(list);
    }

    /** The repeatable tasks. */
    public void a(List<if0> list) {
        // Clearing the wrapper stops a repeatable list from hiding a wrapper left from an earlier
        // new-user list.
        this.newUserList = false;
        this.wrapper = null;
        setTasks(list);
    }

    /** The video cooldown in minutes. */
    public int a() {
        // Always the constant, 5.
        return VIDEO_COOLDOWN_MINUTES;
    }

    /**
     * Copies the entries into the adapter's own list; a null list leaves it empty.
     */
    private void setTasks(List<if0> list) {
        tasks.clear();
        if (list != null) {
            tasks.addAll(list);
        }
        notifyDataSetChanged();
    }

    private void updateWrapper() {
        if (!newUserList || wrapper == null) {
            return;
        }
        // An empty list counts as all claimed, so the wrapper is hidden; one unclaimed task among
        // three keeps it visible.
        boolean allClaimed = true;
        for (if0 task : tasks) {
            if (!hf0.b(task)) {
                allClaimed = false;
                break;
            }
        }
        wrapper.setVisibility(allClaimed ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @NonNull
    @Override
    public TaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.task_grid_item_layout, parent, false);
        return new TaskHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskHolder holder, int position) {
        final if0 task = tasks.get(position);
        holder.icon.setImageResource(task.a());
        holder.title.setText(task.d());
        holder.detail.setText(task.f());
        if (TextUtils.isEmpty(task.g())) {
            // INVISIBLE, not GONE, so cells with and without a tip keep the same layout.
            holder.tip.setVisibility(View.INVISIBLE);
        } else {
            holder.tip.setText(task.g());
            holder.tip.setVisibility(View.VISIBLE);
        }
        // A task whose c() is 50 shows "+50".
        holder.coin.setText("+" + task.c());

        // Only the new-user list ever shows claimed; in a repeatable list a task hf0.c accepts
        // still shows claim, and all others show go.
        if (newUserList && hf0.b(task)) {
            setStatus(holder, R.string.task_status_claimed, R.drawable.task_status_done_bg, R.color.task_status_done_text);
        } else if (hf0.c(task)) {
            setStatus(holder, R.string.task_status_claim, R.drawable.task_status_claim_bg, R.color.task_status_light_text);
        } else {
            setStatus(holder, R.string.task_status_go, R.drawable.task_status_go_bg, R.color.task_status_light_text);
        }

        // Claimed state is checked again at tap time, not only at bind time.
        holder.itemView.setOnClickListener(v -> {
            // A claimed new-user task has nothing more to do.
            if (newUserList && hf0.b(task)) {
                return;
            }
            if (listener != null) {
                listener.onTaskClick(task);
            }
        });
    }

    private void setStatus(TaskHolder holder, int text, int background, int textColor) {
        holder.status.setText(text);
        holder.status.setBackgroundResource(background);
        holder.status.setTextColor(ContextCompat.getColor(context, textColor));
    }

    /**
     * Looks up the six views once per cell so binding does not search the layout again.
     */
    public static class TaskHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView detail;
        public final TextView tip;
        public final TextView coin;
        public final TextView status;

        public TaskHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.task_grid_item_icon);
            title = itemView.findViewById(R.id.task_grid_item_title);
            detail = itemView.findViewById(R.id.task_grid_item_detail);
            tip = itemView.findViewById(R.id.task_grid_item_tip);
            coin = itemView.findViewById(R.id.task_grid_item_coin);
            status = itemView.findViewById(R.id.task_grid_item_status);
        }
    }
}
