/*
 * Shows one congratulation line per name, pairing each name with a prize from the event. The prize
 * list is reused in a cycle whenever there are more names than prizes. With no event or no prizes,
 * the prize part is left empty.
 */
package com.bytedance.bdtracker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.earnmoney.R;

import java.util.List;

/**
 * Adapter of the lucky-user strip on the draw page: one "congratulations" line per name, each
 * naming one of the event's prizes in turn.
 */
public class oh0 extends RecyclerView.Adapter<oh0.a_2> {

    private final List<String> names;
    private final qi0 info;

    public oh0(List<String> names, qi0 info) {
        this.names = names;
        this.info = info;
    }

    @NonNull
    @Override
    public a_2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.summer_lucky_user_item, parent, false);
        return new a_2(view);
    }

    @Override
    public void onBindViewHolder(@NonNull a_2 holder, int position) {
        String prize = "";
        if (info != null && info.j != null && !info.j.isEmpty()) {
            // The modulo cycles through the prizes. Example: with 3 prizes, position 4 uses index
            // 4 % 3 = 1, the second prize.
            ei0 item = info.j.get(position % info.j.size());
            // A prize without a name gives an empty string, so the format never prints null.
            prize = item.b == null ? "" : item.b;
        }
        holder.text.setText(holder.text.getContext().getString(R.string.summer_lucky_user, names.get(position), prize));
    }

    @Override
    public int getItemCount() {
        // A null name list gives no rows, so onBindViewHolder never reads from it.
        return names == null ? 0 : names.size();
    }

    public static class a_2 extends RecyclerView.ViewHolder {
        public final TextView text;

        public a_2(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.summer_lucky_user_text);
        }
    }
}
