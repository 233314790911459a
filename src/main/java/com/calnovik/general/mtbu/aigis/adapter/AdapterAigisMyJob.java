/*
 * A RecyclerView adapter that runs in one of two modes, fixed by the constructor used. In
 * timesheet mode, rows are tbl_times_my_timesheet and each tap is passed to an
 * OnItemClickListener. In ClsAigis mode (forServer 555), rows show location, category, activity
 * and description with a red or green status indicator, and a tap opens AigisMyCreate. Each mode
 * keeps a full list and a displayed list that begin as the same reference. The Filter replaces
 * only the displayed list, so an empty query brings the full list back. getItemCount and
 * onBindViewHolder read the displayed list of the active mode.
 */
package com.calnovik.general.mtbu.aigis.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.aigis.ClsAigis;
import com.calnovik.general.mtbu.aigis.activity.AigisMyCreate;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_my_timesheet;

import java.util.ArrayList;
import java.util.List;

public class AdapterAigisMyJob extends RecyclerView.Adapter<AdapterAigisMyJob.ViewHolder> implements Filterable {

    public Context context;
    /**
     * x is the full ClsAigis list the filter searches; xs is what is currently displayed and
     * counted.
     */
    public List<ClsAigis> x, xs;
    /**
     * item is the full timesheet list the filter searches; items is what is currently displayed
     * and counted.
     */
    public List<tbl_times_my_timesheet> items,item;
    /**
     * Shared row reference: onBindViewHolder sets it to the row being bound just before the
     * timesheet bind() attaches the click listener to it.
     */
    public View view;
    public int kode,forServer;
    public SharedPreferences pref;
    public String tanggal;

    /**
     * This constructor leaves forServer at 0, which selects timesheet mode everywhere the mode is
     * checked.
     */
    public AdapterAigisMyJob(Context context, List<tbl_times_my_timesheet> items,
                                      OnItemClickListener listener, int kode) {
        this.context = context;
        this.items = items;
        this.item = items;
        this.listener = listener;
        this.kode = kode;
    }
    // forServer == 555 switches the adapter to the ClsAigis list
    public AdapterAigisMyJob(Context context, List<ClsAigis> xs, int kode, int forServer){
        this.context = context;
        this.xs = xs;
        this.x = xs;
        this.kode = kode;
        this.forServer = forServer;
    }

    public OnItemClickListener listener;
    /**
     * Receives the timesheet entry of the tapped row; only used in timesheet mode.
     */
    public interface OnItemClickListener {
        void onItemClick(tbl_times_my_timesheet item);
    }

    public void bind(final ClsAigis timesheet){

    }

    /**
     * Attaches the listener to the field view, which onBindViewHolder sets to the row being bound.
     */
    public void bind(final tbl_times_my_timesheet timesheet, final OnItemClickListener clickListener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(timesheet);
            }
        });
    }

    @Override
    public Filter getFilter() {

        // The mode is checked each time getFilter is called, and a new Filter is returned every
        // time.
        if(forServer == 555) {
            return new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence charSequence) {

                    List<ClsAigis> result;
                    String charString = charSequence.toString();
                    // An empty query returns the full list itself, not a copy, which undoes any
                    // earlier filtering.
                    if (charString.isEmpty()) {
                        result = x;
                    } else {
                        ArrayList<ClsAigis> filtered = new ArrayList<>();
                        // Matching is a case-insensitive substring test on the activity text. For
                        // example, the query "PAT" lowercases to "pat" and keeps an entry whose
                        // activity is "Patroli".
                        for (ClsAigis datas : x) {

                            // An entry whose activity is empty is kept only if its empty text
                            // contains the query. A non-empty query never matches it, and a null
                            // activity is skipped.
                            if(TextUtils.isEmpty(datas.getActivity())){
                                if (datas.getActivity() != null && datas.getActivity().toLowerCase().contains(charString.toLowerCase())){
                                    filtered.add(datas);
                                }
                            }else if (datas.getActivity().toLowerCase().contains(charString.toLowerCase())||
                                    datas.getActivity().toLowerCase().contains(charString.toLowerCase())) {
                                filtered.add(datas);
                            }

                        }
                        result = filtered;
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }

                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void publishResults(CharSequence constraint, FilterResults results) {
                    // Only the displayed list changes; x keeps every entry, so each new query is
                    // run against the complete set.
                    xs = (ArrayList<ClsAigis>) results.values;
                    notifyDataSetChanged();
                }
            };
        }else{
            return new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence charSequence) {
                    List<tbl_times_my_timesheet> result;
                    String charString = charSequence.toString();
                    if (charString.isEmpty()) {
                        result = item;
                    } else {
                        ArrayList<tbl_times_my_timesheet> filtered = new ArrayList<>();
                        // Same rule as the ClsAigis branch, but tested against each entry's
                        // getProduksiKode value.
                        for (tbl_times_my_timesheet datas : item) {

                            if(TextUtils.isEmpty(datas.getProduksiKode())){
                                if (datas.getProduksiKode() != null && datas.getProduksiKode().toLowerCase().contains(charString.toLowerCase())){
                                    filtered.add(datas);
                                }
                            }else {

                                if (datas.getProduksiKode().toLowerCase().contains(charString.toLowerCase()) ||
                                        datas.getProduksiKode().toLowerCase().contains(charString.toLowerCase())) {
                                    filtered.add(datas);
                                }

                            }

                        }
                        result = filtered;
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }

                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void publishResults(CharSequence constraint, FilterResults results) {
                    // Only the displayed timesheet list is replaced; item stays complete for later
                    // queries.
                    items = (ArrayList<tbl_times_my_timesheet>) results.values;
                    notifyDataSetChanged();
                }
            };
        }

    }

    @Override
    public int getItemCount() {
        // A null displayed list counts as zero rows instead of failing.
        if(forServer == 555){
            return xs == null  ? 0:  xs.size();
        }else{
            return items == null  ? 0:  items.size();
        }

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {

        if(forServer == 555) {

            // A status of exactly "OPEN" shows the red indicator; every other status value shows
            // the green one.
            if (xs.get(position).getStatus().equals("OPEN")) {
                holder.merah.setVisibility(View.VISIBLE);
                holder.hijau.setVisibility(View.GONE);
            } else {
                holder.merah.setVisibility(View.GONE);
                holder.hijau.setVisibility(View.VISIBLE);

            }

            holder.txt_lokasi.setText(xs.get(position).getLokasi());
            holder.txt_category.setText(xs.get(position).getCatagory());
            holder.txt_activity.setText(xs.get(position).getActivity());
            holder.txt_deskripsi.setText(xs.get(position).getDeskripsi());

            holder.rv_master.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Opens AigisMyCreate with the row's category, description and pid, plus
                    // "tampil" set to "myjob".
                    Intent i = new Intent(context, AigisMyCreate.class);

                    i.putExtra("category",xs.get(position).getCatagory());
                    i.putExtra("deskripsi",xs.get(position).getDeskripsi());
                    i.putExtra("pid",xs.get(position).getPid());
                    i.putExtra("tampil","myjob");

                    context.startActivity(i);
                }
            });
        }

        if(forServer == 555) {
            bind(xs.get(position));
        }else{
            // The shared view field must point at this holder's row before bind runs, or the
            // listener would go on whichever row was inflated last.
            view = holder.itemView;
            bind(items.get(position), listener);
        }


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Keeps the most recently inflated row in a field; onBindViewHolder sets it to the bound row
        // before the timesheet bind() uses it for click handling.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_aigis_my_job, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds the row's views, looked up once when the row is inflated, so each bind can set text
     * and visibility without searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public Context mcontext = itemView.getContext();
        public TextView txt_unit,txt_lokasi, txt_category, txt_activity, txt_deskripsi,tv_status;
        public LinearLayout rv_master;
        public View merah;
        public View hijau;

        public ViewHolder(final View itemView) {
            super(itemView);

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
}
