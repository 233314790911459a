/*
 * RecyclerView adapter that runs in one of two modes, chosen by the constructor used. With
 * forServer equal to 555 it shows ClsMaintenance rows with a status indicator, and a tap opens the
 * Maintenance screen. Otherwise it shows tbl_times_my_timesheet rows and hands taps to an
 * OnItemClickListener. Each mode keeps a full list (x or item) and a displayed list (xs or items)
 * that start as the same list. getFilter narrows the displayed list by a case-insensitive
 * substring match on activity or production code. getItemCount and onBindViewHolder read only the
 * displayed list of the active mode.
 */
package com.calnovik.general.mtbu.maintenance.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.maintenance.ClsMaintenance;
import com.calnovik.general.mtbu.maintenance.activity.Maintenance;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;

import java.util.ArrayList;
import java.util.List;

public class AdapterAigisMyJob extends RecyclerView.Adapter<AdapterAigisMyJob.ViewHolder> implements Filterable {

    public Context context;
    /**
     * xs is the displayed list and x the full list used as the source for every filter pass.
     */
    public List<ClsMaintenance> xs, x;
    /**
     * items is the displayed list and item the full list used as the source for every filter pass.
     */
    public List<tbl_times_my_timesheet> items, item;
    public OnItemClickListener listener;
    public int kode, forServer;
    public SharedPreferences pref;
    public String tanggal;
    /**
     * The row most recently inflated or bound. bind reads it, so it must be assigned just before
     * each bind call.
     */
    public View view;

    /**
     * 555 is the only forServer value checked anywhere. Any other value gives timesheet mode,
     * which then finds items null and reports zero rows.
     */
    public AdapterAigisMyJob(Context context, List<ClsMaintenance> xs, int kode, int forServer) {
        this.context = context;
        this.xs = xs;
        this.x = xs;
        this.kode = kode;
        this.forServer = forServer;
    }

    /**
     * forServer keeps its default of 0, so an adapter built this way always runs in timesheet
     * mode.
     */
    public AdapterAigisMyJob(Context context, List<tbl_times_my_timesheet> items, OnItemClickListener listener, int kode) {
        this.context = context;
        this.items = items;
        this.item = items;
        this.listener = listener;
        this.kode = kode;
    }


    /**
     * Has no body. Clicks for ClsMaintenance rows are set in onBindViewHolder instead.
     */
    public void bind(final ClsMaintenance item) {
    }

    /**
     * Uses the view field, which onBindViewHolder sets to the row being bound just before this call.
     */
    public void bind(final tbl_times_my_timesheet item, final OnItemClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public Filter getFilter() {
        // The mode is read each time a filter is requested, so the returned filter always matches
        // the list that getItemCount counts.
        if (forServer == 555) {
            return new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence charSequence) {

                    String charString = charSequence.toString();
                    List<ClsMaintenance> result;
                    // An empty query restores the full list, so clearing the search box shows
                    // every row again.
                    if (charString.isEmpty()) {

                        result = x;
                    } else {

                        List<ClsMaintenance> filteredList = new ArrayList<>();
                        // Each pass matches against the full list, not the last result. For
                        // example, typing "pu" and then "pum" searches all rows both times.
                        for (ClsMaintenance model : x) {
                            // An empty or null activity matches only through this branch, and only
                            // an empty query.
                            if (TextUtils.isEmpty(model.getActivity())) {
                                if (TextUtils.isEmpty(charString)) {
                                    filteredList.add(model);
                                }
                            } else if (model.getActivity().toLowerCase().contains(charString.toLowerCase())
                                    || model.getActivity().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(model);
                            }
                        }

                        // Handed to publishResults, which assigns it on the main thread.
                        result = filteredList;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }

                @Override
                public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Publishing runs on the main thread. Only xs is replaced, so x still holds
                    // every row for the next query.
                    xs = (ArrayList<ClsMaintenance>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }else{
            return new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence charSequence) {

                    String charString = charSequence.toString();
                    List<tbl_times_my_timesheet> result;
                    // An empty query hands back the full item list unchanged.
                    if (charString.isEmpty()) {

                        result = item;
                    } else {

                        List<tbl_times_my_timesheet> filteredList = new ArrayList<>();
                        for (tbl_times_my_timesheet model : item) {
                            // Only non-empty queries reach this loop, so rows with an empty or
                            // null production code are left out of every filtered result.
                            if (TextUtils.isEmpty(model.getProduksiKode())) {
                                if (TextUtils.isEmpty(charString)) {
                                    filteredList.add(model);
                                }
                            } else if (model.getProduksiKode().toLowerCase().contains(charString.toLowerCase())
                                    || model.getProduksiKode().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(model);
                            }
                        }

                        result = filteredList;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }

                @Override
                public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Only items is replaced, so item keeps every row for later queries.
                    items = (ArrayList<tbl_times_my_timesheet>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }

    }

    @Override
    public AdapterAigisMyJob.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Stores each new row in view. In timesheet mode onBindViewHolder overwrites it with the
        // holder's own row before binding.
        view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_aigis_my_job, viewGroup, false);
        return new AdapterAigisMyJob.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterAigisMyJob.ViewHolder viewHolder, final int position) {

        if (forServer == 555){
            // "OPEN" shows the red indicator, and any other status shows the green one. Both views
            // are set every time because rows are recycled.
            if (xs.get(position).getStatus().equals("OPEN")){
                viewHolder.merah.setVisibility(View.VISIBLE);
                viewHolder.hijau.setVisibility(View.GONE);
            } else{
                viewHolder.merah.setVisibility(View.GONE);
                viewHolder.hijau.setVisibility(View.VISIBLE);
            }

            viewHolder.txt_lokasi.setText(xs.get(position).getLokasi());
            viewHolder.txt_category.setText(xs.get(position).getCatagory());
            viewHolder.txt_activity.setText(xs.get(position).getActivity());
            viewHolder.txt_deskripsi.setText(xs.get(position).getDeskripsi());

            // On tap, the row's category, description and pid are passed to Maintenance, along
            // with the marker "myjob".
            viewHolder.rv_master.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, Maintenance.class);
                    intent.putExtra("category", xs.get(position).getCatagory());
                    intent.putExtra("deskripsi", xs.get(position).getDeskripsi());
                    intent.putExtra("pid", xs.get(position).getPid());
                    intent.putExtra("tampil", "myjob");
                    context.startActivity(intent);
                }
            });

        }
        if(forServer == 555) {
            bind(xs.get(position));
        }else{
            // Points view at this holder's row, so the click listener attached in bind goes on the
            // row being bound.
            view = viewHolder.itemView;
            bind(items.get(position), listener);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list of the active mode and treats a null list as empty.
        if (forServer == 555){
            if (xs == null) {
                return 0;
            } else {
                return xs.size();
            }
        }else{
            if (items == null) {
                return 0;
            } else {
                return items.size();
            }
        }

    }

    /**
     * Looks up the row's views once per holder. Binding then only sets their text and visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        public TextView txt_lokasi, txt_category, txt_activity, txt_deskripsi, txt_unit, tv_status;
        public LinearLayout rv_master;
        public Context mcontext;
        public View merah, hijau;


        public ViewHolder(View itemView) {
            super(itemView);
            mcontext = itemView.getContext();
            txt_unit = itemView.findViewById(R.id.txt_unit);
            txt_lokasi = itemView.findViewById(R.id.txt_lokasi);
            txt_category = itemView.findViewById(R.id.txt_category);
            txt_activity = itemView.findViewById(R.id.txt_activity);
            txt_deskripsi = itemView.findViewById(R.id.txt_deskripsi);
            rv_master = itemView.findViewById(R.id.rv_master);
            hijau = itemView.findViewById(R.id.v_indicatorhijau);
            merah = itemView.findViewById(R.id.v_indicatormerah);
            tv_status = itemView.findViewById(R.id.txt_status);
        }

    }

    /**
     * Receives the timesheet item of the row that was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(tbl_times_my_timesheet item);
    }
}
