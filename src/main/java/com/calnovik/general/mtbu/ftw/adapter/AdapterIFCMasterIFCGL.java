/*
 * Shows one row per entry of a fleet-filtered list, each holding a horizontal nested RecyclerView
 * that lists all of listsref through an AdapterIFCDataGL. list is what gets counted and list
 * starts equal to lists, which every search scans. Searching by fleet name only changes the row
 * count, since onBindViewHolder ignores position and feeds each row the same listsref.
 */
package com.calnovik.general.mtbu.ftw.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.ftw.model.ClsFTWIFC;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterIFCMasterIFCGL extends RecyclerView.Adapter<AdapterIFCMasterIFCGL.ViewHolder> implements Filterable {

    public Context context;
    /**
     * Displayed rows; starts as the constructor's list and becomes each published filter result.
     */
    public List<ClsFTWIFC> list;
    /**
     * Shared data for the nested list in every row, unaffected by filtering.
     */
    public List<ClsFTWIFC> listsref;
    /**
     * Constructor's full list; searches always read from it, so an empty query restores every row.
     */
    public List<ClsFTWIFC> lists;



    public AdapterIFCMasterIFCGL(Context context, List<ClsFTWIFC> list, List<ClsFTWIFC> listsref) {
        this.context = context;
        this.list = list;
        this.lists = list;
        this.listsref = listsref;
    }

    @Override
    public Filter getFilter() {
        // A new Filter is returned on every call; no state is kept between searches.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                List<ClsFTWIFC> result;

                if (charString.isEmpty()) {
                    result = lists;
                } else {
                    List<ClsFTWIFC> filteredList = new ArrayList<>();
                    // Case-insensitive: the query "gl" keeps a row whose fleet is "GL-07" because
                    // "gl-07" contains "gl".
                    for (ClsFTWIFC row : lists) {

                        // match on the fleet name
                        if (row.getFleet().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    // The filtered rows are only handed to publishResults, which assigns list
                    // before calling notifyDataSetChanged.
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread; the new list sets the row count that notifyDataSetChanged
                // redraws.
                list = (ArrayList<ClsFTWIFC>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return list.size();
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rebuilt on each bind, so a recycled row always gets a fresh adapter over the full
        // listsref.
        holder.adapterZentaNorData =  new AdapterIFCDataGL(context, listsref);
        holder.rv_detail_time.setAdapter(holder.adapterZentaNorData);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_fatiguecheck, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView rv_detail_time;
        public AdapterIFCDataGL adapterZentaNorData;
        public Context mcontext=itemView.getContext();

        public ViewHolder(View itemView) {
            super(itemView);

            rv_detail_time = itemView.findViewById(R.id.rv_detail_time);
            // Nested scrolling is off so the outer list handles vertical scrolls; fixed size means
            // adapter changes do not resize the inner list.
            rv_detail_time.setNestedScrollingEnabled(false);
            rv_detail_time.setHasFixedSize(true);

            // Lays out each row's nested entries side by side.
            rv_detail_time.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
    }

}
