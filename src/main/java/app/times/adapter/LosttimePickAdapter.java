/*
 * Lists lost-time reference rows as "code | description" picks and filters them by code or
 * description. items and allLosttimes start as the same list; LosttimeFilter always searches
 * allLosttimes, and its result replaces items before notifyDataSetChanged. Each bound row gets a
 * LosttimeClickListener carrying that row, which writes the choice into the active TimesDelay
 * screen.
 */
package app.times.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_r_losttime;

import java.util.ArrayList;
import java.util.List;

public class LosttimePickAdapter extends RecyclerView.Adapter implements Filterable {

    public List<tbl_times_r_losttime> items;
    /**
     * Unfiltered source for every search, so a cleared query shows all rows again.
     */
    public List<tbl_times_r_losttime> allLosttimes;

    public LosttimePickAdapter(Context context, List<tbl_times_r_losttime> items) {
        this.allLosttimes = items;
        this.items = items;
    }


    @Override
    public LosttimeFilter getFilter() {
        return new LosttimeFilter(this);
    }

    public class LosttimeFilter extends Filter {
        public final LosttimePickAdapter adapter;

        public LosttimeFilter(LosttimePickAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String param = constraint.toString();
            List<tbl_times_r_losttime> filtered;
            // An empty query restores the whole list.
            if (param.isEmpty()) {
                filtered = adapter.allLosttimes;
            }else{
                ArrayList<tbl_times_r_losttime> data = new ArrayList<>();
                for (tbl_times_r_losttime row : adapter.allLosttimes) {
                    // Case-insensitive match on code or description, so "rain" matches the
                    // description "Heavy Rain". A null code or description throws
                    // NullPointerException here.
                    if(row.getLosttimekode().toLowerCase().contains(param.toLowerCase()) ||
                            row.getLosttimeketerangan().toLowerCase().contains(param.toLowerCase()))
                        data.add(row);
                }
                filtered = data;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filtered;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults result) {
            adapter.items = (ArrayList<tbl_times_r_losttime>) result.values;
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        // There is no null guard, so the constructor needs a non-null list.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LosttimeViewHolder h = (LosttimeViewHolder) holder;
        tbl_times_r_losttime data = this.items.get(position);

        h.pickText.setText(data.getLosttimekode() + " | " + data.getLosttimeketerangan());
        // The listener holds the row object, so it stays tied to that row after filtering.
        h.rootLayout.setOnClickListener(new LosttimeClickListener(this, data));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = ViewUtils.inflateLayout(parent, R.layout.rv_times_pick, parent, false);
        return new LosttimeViewHolder(layout);
    }

    public class LosttimeViewHolder extends RecyclerView.ViewHolder {
        public TextView pickText;
        public RelativeLayout rootLayout;

        public LosttimeViewHolder(View itemView) {
            super(itemView);
            pickText = itemView.findViewById(R.id.pick);
            rootLayout = itemView.findViewById(R.id.rlt_master);
        }
    }

}
