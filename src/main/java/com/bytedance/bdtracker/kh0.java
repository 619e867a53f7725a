/*
 * Binds one prize cell per entry of the name list, matching each cell by position to the event's
 * prize list to find its picture. The event start plus five days decides the exchange button's
 * state on every bind. Before then the button is greyed out and names the exchange day. From then
 * on it opens the prize-record dialog for this adapter's event id.
 */
package com.bytedance.bdtracker;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.earnmoney.R;
import com.talrarel.earnmoney.huodong.summerDialog.PrizeRecordDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Adapter of the prize grid (the exchange area) on the draw page: each prize's picture and text.
 * Before the exchange day (start + 5 days) its button names that day; from then on it opens the
 * user's prizes, where they are exchanged.
 */
public class kh0 extends RecyclerView.Adapter<kh0.a_2> {

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final Context context;
    private final List<String> infos;
    private final qi0 info;
    private final String activityId;

    public kh0(Context context, List<String> infos, qi0 info, String activityId) {
        this.context = context;
        this.infos = infos;
        this.info = info;
        this.activityId = activityId;
    }

    @NonNull
    @Override
    public a_2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.summer_prize_item, parent, false);
        return new a_2(view);
    }

    @Override
    public void onBindViewHolder(@NonNull a_2 holder, int position) {
        holder.name.setText(infos.get(position));
        String type = null;
        // Names and prizes are matched only by position, so a name with no prize at that index
        // gets no type and no picture is loaded for it.
        if (info != null && info.j != null && position < info.j.size()) {
            type = info.j.get(position).a;
        }
        // The prize type serves as a key into the event's image map through lh0, which returns an
        // empty string when there is no image. Glide needs an Activity here, so other contexts
        // skip the picture.
        if (type != null && context instanceof Activity && info != null) {
            String url = lh0.a(type, info.i);
            if (!TextUtils.isEmpty(url)) {
                lm0.a((Activity) context, url, holder.icon);
            }
        }
        // With no event, the start counts as 0, so the exchange opens five days after the epoch
        // and the button is always enabled. Example: a start of June 1 00:00 gives June 6 00:00.
        long exchangeStart = (info == null ? 0 : info.c) + 5 * DAY_MS;
        if (System.currentTimeMillis() < exchangeStart) {
            String day = new SimpleDateFormat("M月d日", Locale.CHINA).format(new Date(exchangeStart));
            holder.state.setText(context.getString(R.string.summer_prize_exchange_later, day));
            holder.state.setEnabled(false);
            holder.state.setAlpha(0.6f);
            // Holders are recycled, so the listener an earlier bind set in the enabled branch has
            // to be removed.
            holder.state.setOnClickListener(null);
        } else {
            holder.state.setText(R.string.summer_prize_exchange_now);
            holder.state.setEnabled(true);
            holder.state.setAlpha(1f);
            holder.state.setOnClickListener(v -> new PrizeRecordDialog(context, activityId).showDialog());
        }
    }

    @Override
    public int getItemCount() {
        // A null name list shows an empty grid instead of failing.
        return infos == null ? 0 : infos.size();
    }

    public static class a_2 extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView state;

        public a_2(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.summer_prize_icon);
            name = itemView.findViewById(R.id.summer_prize_name);
            state = itemView.findViewById(R.id.summer_prize_state);
        }
    }
}
