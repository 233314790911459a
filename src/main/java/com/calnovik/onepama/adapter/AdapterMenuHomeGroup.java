/*
 * Lists menu groups, each row a title plus a nested four-column grid backed by its own
 * AdapterMenuHome in the same edit mode. getFilter builds filtered copies of the groups that keep
 * only entries whose name contains the query, ignoring case. It drops any group left empty and
 * never alters the full group list held in listss.
 */
package com.calnovik.onepama.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.model.ClsMenuHome;
import com.calnovik.onepama.table.app.tbl_menu_home;

import app.util.ApiContainer;

import java.util.ArrayList;
import java.util.List;

public class AdapterMenuHomeGroup extends RecyclerView.Adapter<AdapterMenuHomeGroup.ViewHolder> implements Filterable {
    public Context context;
    public List<ClsMenuHome> list;
    /**
     * The unfiltered source for every filter pass. It starts as the same reference as list.
     */
    public List<ClsMenuHome> listss;
    public int edit;

    public AdapterMenuHomeGroup(Context context, List<ClsMenuHome> list, int edit) {
        this.context = context;
        this.list = list;
        listss = list;
        this.edit = edit;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String Key = constraint.toString();
                List<ClsMenuHome> result;
                if (Key.isEmpty()) {
                    result = listss;
                } else {
                    ArrayList<ClsMenuHome> lstFiltered = new ArrayList<>();
                    for (ClsMenuHome row : listss) {
                        // A fresh ClsMenuHome is built per group, so the originals in listss keep
                        // their full menus. Example: a group with 3 entries, 1 of them matching,
                        // yields a copy holding 1 entry. A group with no matches is skipped.
                        ClsMenuHome f = new ClsMenuHome();
                        f.setNama_group(row.getNama_group());
                        ArrayList<tbl_menu_home> list__ = new ArrayList<>();
                        for (tbl_menu_home l : row.getList_menu()) {
                            if (l.getAppl_name().toLowerCase().contains(Key.toLowerCase())) {
                                list__.add(l);
                            }
                        }
                        if (list__.size() > 0) {
                            f.setList_menu(list__);
                            lstFiltered.add(f);
                        }
                    }
                    result = lstFiltered;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // An empty key publishes listss itself, which brings back the full group list.
                list = (ArrayList<ClsMenuHome>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.tv_group.setText(ApiContainer.valueOrNotAvailable(list.get(position).getNama_group(), ""));
        // A new nested adapter is built on every bind, so a recycled holder shows this group's
        // entries and the current edit mode.
        holder.adapterMenuHome = new AdapterMenuHome(context, list.get(position).getList_menu(), edit);
        holder.rv_menu.setAdapter(holder.adapterMenuHome);
        holder.adapterMenuHome.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_menu_home_group, parent, false);
        return new ViewHolder(row);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_group;
        public RecyclerView rv_menu;
        public AdapterMenuHome adapterMenuHome;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_group = itemView.findViewById(R.id.tv_group);
            rv_menu = itemView.findViewById(R.id.rv_menu);
            // Nested scrolling is turned off so the inner grid moves with the outer list instead
            // of scrolling on its own. The grid manager is set once per holder, not per bind.
            rv_menu.setNestedScrollingEnabled(false);
            GridLayoutManager mLayoutManager = new GridLayoutManager(context, 4);
            rv_menu.setLayoutManager(mLayoutManager);
        }
    }
}
