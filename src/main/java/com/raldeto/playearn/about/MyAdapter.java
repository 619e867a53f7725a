package com.raldeto.playearn.about;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.playearn.R;
import com.raldeto.playearn.ui.privacy.AddressActivity;
import com.raldeto.playearn.ui.privacy.PrivacyActivity;
import com.raldeto.playearn.ui.privacy.SettlePrivacyActivity;
import com.raldeto.playearn.ui.privacy.UserPrivacyActivity;

/**
 * The menu list of the profile tab: contact address, user agreement, privacy policy and
 * settlement agreement. Each row opens its screen.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MenuViewHolder> {

    public static final String[] TITLES = {"联系地址", "用户协议", "隐私政策", "结算协议"};
    public static final Class<?>[] TARGETS = {AddressActivity.class, UserPrivacyActivity.class,
            PrivacyActivity.class, SettlePrivacyActivity.class};

    /**
     * The host screen when given; rows otherwise start their screen from the row's own context.
     */
    public Activity activity;

    /**
     * Money mode: the rows start their screens from the row's context.
     */
    public MyAdapter() {
    }

    /**
     * Exchange mode: the rows start their screens from the host activity.
     */
    public MyAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_menu, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        holder.title.setText(TITLES[position]);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            Context context = activity != null ? activity : v.getContext();
            context.startActivity(new Intent(context, TARGETS[pos]));
        });
    }

    @Override
    public int getItemCount() {
        return TITLES.length;
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.mine_menu_title);
        }
    }
}
