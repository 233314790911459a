/*
 * Shows a list of ClsListPsvMon records in a RecyclerView, one row per record with its gorong2
 * name and four measurement values, and lets the user narrow the rows by name. The adapter keeps
 * two list references: item is the full source that every search scans, and items is what is
 * currently shown, counted and bound. Tapping a row, its delete label or its edit label calls into
 * the static PsvMonitoringGorong2.instance, so that activity must have set it before any row is
 * tapped. The filter builds its result off the UI thread, and publishResults swaps items before
 * refreshing the whole list.
 */
package com.calnovik.general.mtbu.psv.adapter;

import android.content.Context;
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

import com.calnovik.general.mtbu.psv.activity.PsvMonitoringGorong2;
import com.calnovik.general.mtbu.psv.model.ClsListPsvMon;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdapterListPsvGorong2 extends RecyclerView.Adapter<AdapterListPsvGorong2.ViewHolder> implements Filterable {
    public View view;
    public Context context;
    public SimpleDateFormat dateFormat;
    public Date date_start = new Date(),skrg = new Date();
    public String intenter;
    public SharedPreferences pref;

    /**
     * Rows currently shown. The filter result replaces this list, so getItemCount and
     * onBindViewHolder see only the matches.
     */
    public List<ClsListPsvMon> items;
    /**
     * Full unfiltered list. Both constructors point it at the same list object as items, and every
     * search starts from it.
     */
    public List<ClsListPsvMon> item;

    public interface OnItemClickListener {
        void onItemClick(ClsListPsvMon item);
    }

    public OnItemClickListener listener;

    public AdapterListPsvGorong2(Context context, List<ClsListPsvMon> items) {
        this.context = context;
        this.items = items;
        this.item = items;
    }

    public AdapterListPsvGorong2(Context context, List<ClsListPsvMon> items, String intenter, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.item = items;
        this.intenter = intenter;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AdapterListPsvGorong2.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The last inflated row is also kept in the view field, which bind relies on.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_list_psv_gorong2, parent, false);
        return new AdapterListPsvGorong2.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterListPsvGorong2.ViewHolder holder, int position) {
        holder.txt_gorong2.setText(items.get(position).getGorong2());
        holder.txt_panjang.setText(items.get(position).getPanjang());
        holder.txt_jumlah.setText(items.get(position).getJumlah());
        holder.txt_tebal.setText(items.get(position).getTebal());
        holder.txt_diameter.setText(items.get(position).getDiameter());
        // Tapping the row body passes only the record's gorong2 name to pindahkanLokasi.
        holder.rv_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PsvMonitoringGorong2.instance.pindahkanLokasi(items.get(position).getGorong2());
            }
        });
        //set on click listener for delete dialog
        holder.txt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gorong2 name is used twice: inside the confirmation text and as the separate
                // second argument.
                PsvMonitoringGorong2.instance.showConfirmHapusDialog("Apakah anda yaking ingin menghapus gorong2 " +items.get(position).getGorong2() + " ?",items.get(position).getGorong2());
            }
        });
        //set on click listener for edit
        holder.txt_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh ClsListPsvMon is filled field by field, including lokasi, status, lat
                // and lon, which the row does not display. The activity therefore receives a new
                // object rather than the list element itself.
                ClsListPsvMon update_data = new ClsListPsvMon();
                update_data.setGorong2(items.get(position).getGorong2());
                update_data.setLokasi(items.get(position).getLokasi());
                update_data.setPanjang(items.get(position).getPanjang());
                update_data.setJumlah(items.get(position).getJumlah());
                update_data.setTebal(items.get(position).getTebal());
                update_data.setDiameter(items.get(position).getDiameter());
                update_data.setStatus(items.get(position).getStatus());

                update_data.setLat(items.get(position).getLat());
                update_data.setLon(items.get(position).getLon());

                PsvMonitoringGorong2.instance.editLokasi(update_data);
            }
        });
    }

    @Override
    public int getItemCount() {
        // After a filter this is the number of matches, not the size of the full list.
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public Context mcontext;
        public TextView txt_gorong2,txt_panjang,txt_jumlah,txt_tebal,txt_diameter,txt_edit,txt_delete;
        public LinearLayout rv_master;

        public ViewHolder(View itemView) {
        super(itemView);
            mcontext = itemView.getContext();
            txt_gorong2 = itemView.findViewById(R.id.txt_gorong2);
            txt_panjang = itemView.findViewById(R.id.txt_panjang);
            txt_jumlah = itemView.findViewById(R.id.txt_jumlah);
            txt_tebal = itemView.findViewById(R.id.txt_tebal);
            txt_diameter = itemView.findViewById(R.id.txt_diameter);
            txt_edit = itemView.findViewById(R.id.txt_edit);
            txt_delete = itemView.findViewById(R.id.txt_delete);
            rv_master = itemView.findViewById(R.id.rv_master);
        }

    }

    /**
     * Sets the click handler on the view field, which holds whichever row onCreateViewHolder
     * inflated most recently. The listener then receives the given record.
     */
    public void bind(final ClsListPsvMon item, final AdapterListPsvGorong2.OnItemClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            //Automatic on background thread
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ClsListPsvMon> result;
                // An empty query returns the full list reference itself, so items points back at
                // item.
                if (charString.isEmpty()) {
                    result = item;
                } else {
                    ArrayList<ClsListPsvMon> filteredList = new ArrayList<>();

                    for (ClsListPsvMon row : item) {
                        // A row whose name is null or empty never matches a non-empty query, since
                        // an empty name contains no non-empty text. Such rows appear only when the
                        // query is empty.
                        if (TextUtils.isEmpty(row.getGorong2())) {
                            if (row.getGorong2() != null && row.getGorong2().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }
                        else {
                            // Matching is a case-insensitive substring test. For example, query
                            // "Ab" keeps a row named "gab-01" because "gab-01" contains "ab".
                            if (row.getGorong2().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            //Automatic on UI thread
            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // This runs on the UI thread, so replacing items and then calling
                // notifyDataSetChanged keeps the list and its count in step for RecyclerView.
                items = (ArrayList<ClsListPsvMon>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
