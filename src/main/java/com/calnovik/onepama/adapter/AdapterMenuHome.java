/*
 * Shows one group's menu entries as grid cells, in one of two modes chosen by edit. In edit mode
 * (edit == 1), each cell shows an add or remove badge. A tap there toggles the entry as a favorite
 * in the hosting More screen, which owns the group lists, the favorites list and their adapters.
 * In any other mode, cells show "new" markers. A tap then increments and saves an open count,
 * launches the entry either in WebPreview or through ModuleLauncher, and logs a screen view.
 * getFilter narrows the shown list by name, while lists keeps the full list.
 */
package com.calnovik.onepama.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calnovik.onepama.More;
import com.calnovik.onepama.R;
import com.calnovik.onepama.WebPreview;
import com.calnovik.onepama.table.app.tbl_menu_home;

import androidx.appcompat.app.AppCompatDelegate;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.util.ApiContainer;
import app.auth.account.ModuleLauncher;
import app.auth.account.SnackbarHelper;

import java.util.ArrayList;
import java.util.List;

public class AdapterMenuHome extends RecyclerView.Adapter<AdapterMenuHome.ViewHolder> implements Filterable {
    public Context context;
    /**
     * The list currently shown. publishResults replaces it with each filter result.
     */
    public List<tbl_menu_home> list;
    public int edit;
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * The unfiltered source for every filter pass. It starts as the same reference as list.
     */
    public List<tbl_menu_home> lists;

    public AdapterMenuHome(Context context, List<tbl_menu_home> list, int edit) {
        this.context = context;
        this.list = list;
        lists = list;
        this.edit = edit;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // The match is a case-insensitive substring of the name. Example: the key "pay"
                // keeps "Payroll" and "E-Pay". An empty key returns lists itself, which restores
                // the full list.
                String Key = constraint.toString();
                List<tbl_menu_home> filtered;
                if (Key.isEmpty()) {
                    filtered = lists;
                } else {
                    ArrayList<tbl_menu_home> lstFiltered = new ArrayList<>();
                    for (tbl_menu_home row : lists) {
                        if (row.getAppl_name().toLowerCase().contains(Key.toLowerCase())) {
                            lstFiltered.add(row);
                        }
                    }
                    filtered = lstFiltered;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // After this, list and lists point at different objects until an empty key is
                // applied again.
                list = (ArrayList<tbl_menu_home>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.tv_menu.setText(ApiContainer.nullToBlank(list.get(position).getAppl_name()));

        // Each branch sets the visibility of every badge it uses, because holders are recycled
        // between modes and items.
        if (edit == 1) {
            holder.img_edit.setVisibility(View.VISIBLE);
            holder.tv_new.setVisibility(View.GONE);
            holder.v_new.setVisibility(View.GONE);
            if (list.get(position).isFavorit()) {
                holder.img_edit.setBackgroundResource(R.drawable.bg_circle8);
                holder.img_edit.setImageResource(R.drawable.ic_remove);
            } else {
                holder.img_edit.setBackgroundResource(R.drawable.bg_circle7);
                holder.img_edit.setImageResource(R.drawable.ic_add);
            }
        } else {
            if (list.get(position).getIs_new() == 1){
                holder.tv_new.setVisibility(View.VISIBLE);
                holder.tv_new.setText(ApiContainer.nullToBlank(list.get(position).getIs_new_value()));
            } else {
                holder.tv_new.setVisibility(View.GONE);
            }
            // The small v_new marker is driven by its own flag, independent of the tv_new label.
            holder.v_new.setVisibility((list.get(position).getIs_new_more() == 1 ?  View.VISIBLE : View.GONE));
        }

        // A global AppCompat switch that lets vector resources load in image views. It is set
        // again on every bind.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // A 300 ms cross-fade from the bg_circle2 placeholder. A failed load shows
        // bg_circle_crash1.
        com.bumptech.glide.request.transition.DrawableCrossFadeFactory transform = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        Glide.with(context).load(ApiContainer.nullToBlank(list.get(position).getIcon_ng()))
                .placeholder(R.drawable.bg_circle2)
                .error(R.drawable.bg_circle_crash1)
                .transition(DrawableTransitionOptions.withCrossFade(transform))
                .into(holder.img_menu);

        holder.lnr_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edit == 1) {
                    // Toggle the favorite flag in every group; at most 12 favorites can be selected
                    More more = (More) context;
                    String appl_id = list.get(position).getAppl_id();
                    // favorit is the state being requested: true means add, false means remove.
                    boolean favorit = !list.get(position).isFavorit();
                    // Example: with 12 favorites already chosen, tapping a non-favorite (favorit
                    // true) only shows the snackbar. Tapping an existing favorite (favorit false)
                    // still removes it.
                    if (more.favoriteMenus.size() < 12 || !favorit) {
                        int x2 = 0;
                        int x3 = 0;
                        // break leaves only the inner loop, so the flag is set in each group that
                        // holds this appl_id. x2 and x3 end at the last match, and stay at 0 and 0
                        // if no group matches.
                        for (int i = 0; i < more.menuGroups.size(); i++) {
                            for (int j = 0; j < more.menuGroups.get(i).getList_menu().size(); j++) {
                                if (more.menuGroups.get(i).getList_menu().get(j).getAppl_id().equals(appl_id)) {
                                    more.menuGroups.get(i).getList_menu().get(j).setFavorit(favorit);
                                    x2 = i;
                                    x3 = j;
                                    break;
                                }
                            }
                        }
                        boolean sts = false;
                        // An entry already in favoriteMenus is removed. Otherwise the object found
                        // at x2 and x3 is added, so both lists share the same entry object.
                        for (int i = 0; i < more.favoriteMenus.size(); i++) {
                            if (more.favoriteMenus.get(i).getAppl_id().equals(appl_id)) {
                                sts = true;
                                more.favoriteMenus.remove(i);
                                break;
                            }
                        }
                        if (!sts) {
                            more.favoriteMenus.add(more.menuGroups.get(x2).getList_menu().get(x3));
                        }

                        // Both adapters are refreshed before the new favorites list is handed to
                        // updateFavorites.
                        more.favoriteAdapter.notifyDataSetChanged();
                        more.groupAdapter.notifyDataSetChanged();
                        more.updateFavorites(more.favoriteMenus);
                    } else {
                        new SnackbarHelper(more, "Kamu hanya dapat memilih maksimal 12 menu favorit", "merah");
                    }
                } else {
                    // The open count is incremented and persisted before launching, so it counts
                    // taps even if the launch fails.
                    list.get(position).setCount_open(list.get(position).getCount_open() + 1);
                    list.get(position).save();
                    if (list.get(position).getAppl_id() != null) {
                        // IDs containing either code open in WebPreview with header and urls
                        // extras. All other IDs, and a null ID, go through ModuleLauncher.
                        if (list.get(position).getAppl_id().contains("A41") || list.get(position).getAppl_id().contains("T002")) {
                            Intent in = new Intent(context, WebPreview.class);
                            in.putExtra("header", list.get(position).getAppl_name());
                            in.putExtra("urls", list.get(position).getUrls());
                            context.startActivity(in);
                        } else {
                            new ModuleLauncher(context, list.get(position).getAppl_name(), list.get(position).getClass_name_ng(), list.get(position).getUrls());
                        }
                    } else {
                        new ModuleLauncher(context, list.get(position).getAppl_name(), list.get(position).getClass_name_ng(), list.get(position).getUrls());
                    }
                    mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                    Bundle params = new Bundle();
                    // The screen-view event records the application name and class, so it is sent
                    // only on launches and never on edit taps.
                    // The keys are the values of FirebaseAnalytics.Param.SCREEN_NAME/SCREEN_CLASS and
                    // Event.SCREEN_VIEW, which the served firebase-analytics 17.4.0 does not declare.
                    params.putString("screen_name", list.get(position).getAppl_name());
                    // Name and class are taken from the tapped entry and may be null.
                    params.putString("screen_class", list.get(position).getClass_name_ng());
                    mFirebaseAnalytics.logEvent("screen_view", params);
                }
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
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_menu_home, parent, false);
        return new ViewHolder(row);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout lnr_master;
        public TextView tv_menu, tv_new;
        public ImageView img_menu, img_edit;
        public View v_new;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            lnr_master = itemView.findViewById(R.id.lnr_master);
            img_menu = itemView.findViewById(R.id.img_menu);
            img_edit = itemView.findViewById(R.id.img_edit);
            tv_menu = itemView.findViewById(R.id.tv_menu);
            tv_new = itemView.findViewById(R.id.tv_new);
            v_new = itemView.findViewById(R.id.v_new);
        }
    }
}
