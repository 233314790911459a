/*
 * Shows ClsListPsvMon records as rows of location detail, unit, hm and keterangan text, with a
 * case-insensitive search over unit and location. As in the gorong2 adapter, item keeps the full
 * list that every search scans, and items holds the rows currently bound and counted; both start
 * as the same list object. Filtering runs through getFilter, whose background result is published
 * on the UI thread by swapping items and redrawing. No click handlers are attached to rows here;
 * bind is the only method that sets one.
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

import com.calnovik.general.mtbu.psv.model.ClsListPsvMon;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdapterListPsvMon extends RecyclerView.Adapter<AdapterListPsvMon.ViewHolder> implements Filterable {
    public View view;
    public Context context;
    public SimpleDateFormat dateFormat;
    public Date date_start = new Date(),skrg = new Date();
    public String intenter;
    public SharedPreferences pref;

    /**
     * Currently shown rows. getItemCount and onBindViewHolder read this list, so both change when
     * a filter result is published.
     */
    public List<ClsListPsvMon> items;
    /**
     * Full list kept as the search source; filtering never replaces it.
     */
    public List<ClsListPsvMon> item;

    public interface OnItemClickListener {
        void onItemClick(ClsListPsvMon item);
    }

    public OnItemClickListener listener;

    public AdapterListPsvMon(Context context, List<ClsListPsvMon> items) {
        this.context = context;
        this.items = items;
        this.item = items;
    }

    public AdapterListPsvMon(Context context, List<ClsListPsvMon> items, String intenter, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.item = items;
        this.intenter = intenter;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AdapterListPsvMon.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_list_psv_mon, parent, false);
        return new AdapterListPsvMon.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterListPsvMon.ViewHolder holder, int position) {
        // The row shows getLokasi_detail, while searches compare the query against getLokasi.
        holder.txt_lokasi.setText(items.get(position).getLokasi_detail());
        holder.txt_unit.setText(items.get(position).getUnit());
        holder.txt_hm.setText(items.get(position).getHm());
        holder.txt_keterangan.setText(items.get(position).getKeterangan());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public Context mcontext;
        public TextView txt_lokasi,txt_unit,txt_hm,txt_keterangan;
        public LinearLayout rv_master;

        public ViewHolder(View itemView) {
        super(itemView);
            mcontext = itemView.getContext();
            txt_lokasi = itemView.findViewById(R.id.txt_lokasi);
            txt_unit = itemView.findViewById(R.id.txt_unit);
            txt_hm = itemView.findViewById(R.id.txt_hm);
            txt_keterangan = itemView.findViewById(R.id.txt_keterangan);
            rv_master = itemView.findViewById(R.id.rv_master);
        }

    }

    /**
     * Registers the listener on the view field, which holds only the row most recently inflated by
     * onCreateViewHolder.
     */
    public void bind(final ClsListPsvMon item, final AdapterListPsvMon.OnItemClickListener listener) {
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
                // An empty query returns the full list reference itself, not a copy.
                if (charString.isEmpty()) {
                    result = item;
                } else {
                    ArrayList<ClsListPsvMon> filteredList = new ArrayList<>();

                    for (ClsListPsvMon row : item) {
                        // without a unit, match on the location only
                        if (TextUtils.isEmpty(row.getUnit())) {
                            if (row.getLokasi().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }
                        else {
                            // A row with a unit is kept when either its unit or its location
                            // contains the query. For example, query "pit" keeps unit "HD-12" at
                            // location "Pit 3" because "pit 3" contains "pit".
                            if (row.getUnit().toLowerCase().contains(charString.toLowerCase()) || row.getLokasi().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }
                    }

                    // Becomes the visible list only when publishResults assigns it on the UI
                    // thread before notifying the view.
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            //Automatic on UI thread
            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replacing items before notifyDataSetChanged lets the adapter redraw from the new
                // list and its new count.
                items = (ArrayList<ClsListPsvMon>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
