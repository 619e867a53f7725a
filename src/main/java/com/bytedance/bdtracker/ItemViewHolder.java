/*
 * Bare RecyclerView holder that only stores the item view and adds no binding or view lookups.
 */
package com.bytedance.bdtracker;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

}
