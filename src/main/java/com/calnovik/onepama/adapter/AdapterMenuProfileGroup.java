/*
 * Shows profile menu groups as a vertical list in which each row holds a group title and its own
 * nested RecyclerView of that group's menu entries. The ViewHolder constructor gives each inner
 * list its layout manager once, when the row is inflated. onBindViewHolder then fills the title
 * and gives the inner list a fresh AdapterMenuProfile built from the group's menu list.
 */
package com.calnovik.onepama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.model.ClsMenuProfile;

import app.util.ApiContainer;

import java.util.List;

public class AdapterMenuProfileGroup extends RecyclerView.Adapter<AdapterMenuProfileGroup.ViewHolder> {

    public Context context;
    /**
     * Held by reference, so changes to this list show only after the caller notifies the adapter.
     */
    public List<ClsMenuProfile.Group> list;

    public AdapterMenuProfileGroup(Context context, List<ClsMenuProfile.Group> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_group.setText(ApiContainer.valueOrNotAvailable(list.get(position).getNama_group(),""));
        // A new inner adapter is made on every bind, so a recycled row never keeps the menu
        // entries of the group it showed before.
        holder.adapterMenuProfile = new AdapterMenuProfile(context,list.get(position).getList_menu());
        holder.rv_menu.setAdapter(holder.adapterMenuProfile);
        holder.adapterMenuProfile.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_menu_profile_group, parent, false);
        return new AdapterMenuProfileGroup.ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public AdapterMenuProfile adapterMenuProfile;
        public TextView tv_group;
        public RecyclerView rv_menu;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_group = itemView.findViewById(R.id.tv_group);

            rv_menu = itemView.findViewById(R.id.rv_menu);
            // Nested scrolling is off so the inner list moves with the outer list instead of
            // scrolling on its own.
            rv_menu.setNestedScrollingEnabled(false);
            // Uses the outer adapter's context field, which the non-static inner ViewHolder class
            // can reach.
            RecyclerView.LayoutManager lm = new LinearLayoutManager(context);
            rv_menu.setLayoutManager(lm);
        }
    }
}
