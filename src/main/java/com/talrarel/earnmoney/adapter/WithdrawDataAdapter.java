/*
 * Adapter over a list of jf0 items: each row shows the yen sign followed by the item's a field,
 * and the row at selected gets the selected state. Taps go to the registered listener with the
 * row's position at the moment of the tap.
 */
package com.talrarel.earnmoney.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bdtracker.jf0;
import com.talrarel.earnmoney.R;

import java.util.ArrayList;

/**
 * The withdraw amounts (¥100, ¥200, ...) as a row of boxes; the selected one is highlighted.
 */
public class WithdrawDataAdapter extends RecyclerView.Adapter<WithdrawDataAdapter.ItemHolder> {

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.Adapter<?> adapter, View view, int position);
    }

    public final ArrayList<jf0> data;

    /** The selected position, -1 when none is. */
    public int selected = -1;

    public OnItemClickListener onItemClickListener;

    public WithdrawDataAdapter(ArrayList<jf0> data) {
        // A null list becomes an empty one, so getItemCount never reads null. Otherwise the
        // caller's list itself is kept, and later changes to it appear once the adapter is
        // notified.
        this.data = data == null ? new ArrayList<>() : data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setSelected(int position) {
        // Only the position is stored; a row's highlight changes when the row is next bound, for
        // example after the adapter is notified.
        selected = position;
    }

    public int getSelected() {
        return selected;
    }

    public jf0 getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.withdraw_data_item_layout, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        jf0 item = data.get(position);
        // With a equal to 100 the row reads ¥100.
        holder.amountView.setText("\u00A5" + item.a);
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, not captured at bind time, since rows can move.
            // NO_POSITION means the row is being removed, and the tap is dropped.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && onItemClickListener != null) {
                onItemClickListener.onItemClick(WithdrawDataAdapter.this, v, pos);
            }
        });
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView amountView;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            amountView = itemView.findViewById(R.id.withdraw_data_item_amount);
        }
    }
}
