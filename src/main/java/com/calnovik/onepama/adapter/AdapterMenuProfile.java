/*
 * Shows profile menu entries as rows of icon, name and description, and launches the tapped entry
 * through ModuleLauncher with its name, class name and web view URL.
 */
package com.calnovik.onepama.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.table.app.tbl_menu_profile;

import androidx.appcompat.app.AppCompatDelegate;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.util.ApiContainer;
import app.auth.account.ModuleLauncher;

import java.util.List;

public class AdapterMenuProfile extends RecyclerView.Adapter<AdapterMenuProfile.ViewHolder> {
    public Context context;
    public List<tbl_menu_profile> list;

    public AdapterMenuProfile(Context context, List<tbl_menu_profile> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Null name and description show as "N/A", so reused rows do not show stale values.
        holder.tv_nama.setText(ApiContainer.valueOrNotAvailable(list.get(position).getMenu_name(), ""));
        holder.tv_info.setText(ApiContainer.valueOrNotAvailable(list.get(position).getMenu_desc(), ""));

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory transform = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        // A null icon path becomes blank before loading. Loading cross-fades for 300 ms from the
        // bg_circle2 placeholder, and a failed load shows bg_circle_crash1.
        Glide.with(context).load(ApiContainer.nullToBlank(list.get(position).getIcons()))
                .placeholder(R.drawable.bg_circle2)
                .error(R.drawable.bg_circle_crash1)
                .transition(DrawableTransitionOptions.withCrossFade(transform))
                .into(holder.img_icon);

        // The listener is replaced on each bind and captures that bind's position, so a tap
        // launches the entry bound at that time.
        holder.lnr_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name is made blank when null. The class name and URL are passed as
                // stored, so ModuleLauncher may receive null for either.
                new ModuleLauncher(context, ApiContainer.nullToBlank(list.get(position).getMenu_name()), list.get(position).getClass_name(), list.get(position).getUrl_webview());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_menu_profile, parent, false);
        return new ViewHolder(row);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout lnr_master;
        public TextView tv_nama, tv_info;
        public ImageView img_icon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            lnr_master = itemView.findViewById(R.id.lnr_master);
            img_icon = itemView.findViewById(R.id.img_icon);
            tv_nama = itemView.findViewById(R.id.tv_nama);
            tv_info = itemView.findViewById(R.id.tv_info);
        }
    }
}
