/*
 * Shows a list of categories as header and sub-header rows and filters them by header text. The
 * adapter holds two list references: originalDataList is the full set that every search scans, and
 * dataList is what the rows are bound from. CategoryFilter builds a matching list off the UI
 * thread in performFiltering, then publishResults swaps it into dataList and redraws. Each bound
 * row gets a CategoryClickListener holding this adapter and the row's index, so a tap reads from
 * the currently shown list.
 */
package app.meeting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.presensi_mobile.model.ClsListData;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * The list the rows and item count are read from; the filter replaces it on each published
     * search.
     */
    public List<ClsListData> dataList;
    /**
     * The unfiltered list; it is set once here and only read afterwards, so a search always scans
     * every row rather than the previous result.
     */
    public List<ClsListData> originalDataList;
    public Context context;
    public String activityType;

    public Filter getFilter() {
        return new CategoryFilter(this);
    }

    public CategoryAdapter(Context context, List<ClsListData> dataList, String activityType) {
        this.dataList = dataList;
        // Both fields start as the same list object, so the full set is shown until a filter is
        // published.
        this.originalDataList = dataList;
        this.activityType = activityType;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        categoryViewHolder.headerView.setText(dataList.get(position).getHeader());
        categoryViewHolder.subHeaderView.setText(dataList.get(position).getSub_header());
        // The listener captures the index at bind time and looks it up in dataList when tapped, so
        // the tap resolves against the list as currently filtered.
        categoryViewHolder.masterLayout.setOnClickListener(new CategoryClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View masterView = ViewUtils.inflateLayout(parent, R.layout.rv_list_data, parent, false);
        return new CategoryViewHolder(masterView);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout masterLayout;
        public TextView headerView, subHeaderView;

        public CategoryViewHolder(View view) {
            super(view);
            masterLayout = view.findViewById(R.id.lnr_master);
            headerView = view.findViewById(R.id.tv_header);
            subHeaderView = view.findViewById(R.id.tv_sub_header);
        }
    }

    public static class CategoryFilter extends Filter {
        private final CategoryAdapter adapter;

        public CategoryFilter(CategoryAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            String search = constraint.toString();
            List<ClsListData> result;
            // An empty query hands back the unfiltered list itself, which restores every row.
            if (search.isEmpty()) {
                result = adapter.originalDataList;
            } else {
                ArrayList<ClsListData> filteredList = new ArrayList<>();
                for (ClsListData row : adapter.originalDataList) {
                    // Header-only, case-insensitive substring match; for example "str" keeps a row
                    // headed "Strategic" and drops one headed "Event".
                    if (row.getHeader().toLowerCase().contains(search.toLowerCase())) {
                        filteredList.add(row);
                    }
                }
                // Handed to publishResults, which swaps it in on the UI thread before notifyDataSetChanged.
                result = filteredList;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The original list is left unchanged, so clearing or changing the query works from
            // the full set again.
            adapter.dataList = (ArrayList<ClsListData>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }
}
