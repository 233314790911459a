/*
 * Builds an outer list in which each row carries the fixed label "EQUIP NO" and a horizontal
 * nested list drawn by AdapterWoiDataFleet from listsref. The bound row's own record is never
 * read, so every row shows the same nested data, and list only decides how many rows there are.
 * Filtering matches unit equipment numbers against lists, the full set, and replaces list, which
 * changes only the row count.
 */
package com.calnovik.general.mtbu.woi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.woi.model.ClsWoi;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterWoiMasterIFCFleet extends RecyclerView.Adapter<AdapterWoiMasterIFCFleet.ViewHolder> implements Filterable {

    /**
     * list sets the row count and is replaced by filter results; lists keeps the full set for
     * filtering; listsref feeds every row's nested adapter.
     */
    public List<ClsWoi> list, lists,listsref;
    public Context context;

    public AdapterWoiMasterIFCFleet(Context context, List<ClsWoi> records,List<ClsWoi> listref) {
        this.context = context;
        this.list = records;
        this.lists = records;
        this.listsref = listref;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_ibs, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.txt.setText("EQUIP NO");

        // A new nested adapter is created on each bind, so a recycled holder drops the one from
        // its earlier row.
        holder.adapterZentaNorData = new AdapterWoiDataFleet(context, listsref);
        holder.rv_detail_time.setAdapter(holder.adapterZentaNorData);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txt;
        public AdapterWoiDataFleet adapterZentaNorData;
        public RecyclerView rv_detail_time;
        public Context mcontext;


        public ViewHolder(View itemView) {
            super(itemView);
            mcontext = itemView.getContext();

            txt = itemView.findViewById(R.id.keterangan);

            rv_detail_time = itemView.findViewById(R.id.rv_detail_time);
            // The nested list takes no part in nested scrolling, and its fixed size means changes
            // to its contents do not re-measure the RecyclerView itself.
            rv_detail_time.setNestedScrollingEnabled(false);
            rv_detail_time.setHasFixedSize(true);
            // Uses the enclosing adapter's context field and lays nested items out in one
            // horizontal, non-reversed row.
            rv_detail_time.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, false));


        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ClsWoi> result;
                if (charString.isEmpty()) {
                    result = lists;
                } else {
                    List<ClsWoi> filteredList = new ArrayList<>();
                    for (ClsWoi comp : lists) {
                        // getUnitEqNum must be non-null on every record; a match anywhere in it
                        // keeps the record, so the query "12" keeps "EX1201".
                        if (comp.getUnitEqNum().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(comp);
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
                // Runs on the main thread; the new list's size becomes the row count once
                // notifyDataSetChanged rebinds.
                list = (ArrayList<ClsWoi>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
