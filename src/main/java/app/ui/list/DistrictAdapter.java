/*
 * Shows a list of district strings that can be narrowed by a text query. allItems keeps the full
 * list from the constructor and items is the list on screen. DistrictFilter does a
 * case-insensitive substring match over allItems on the filter's worker thread. publishResults
 * then swaps items and redraws. Each bound row shows its string and gets a MemberAddClickListener
 * with the adapter and the row's position, so that position indexes the filtered items list as it
 * was at bind time.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

public class DistrictAdapter extends RecyclerView.Adapter implements Filterable {

    public DistrictAdapter(Context context, List<String> items) {

        // Both fields start as the same list; filtering never reassigns allItems, so an empty
        // query brings the full list back.
        this.items = items;
        this.allItems = items;
    }

    public List<String> items;
    public List<String> allItems;

    @Override
    public Filter getFilter() {
        return new DistrictFilter(this);
    }

    public static class DistrictFilter extends Filter {
        public final DistrictAdapter adapter;

        public DistrictFilter(DistrictAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            final String query = constraint.toString();
            final List<String> result;
            // An empty query returns allItems itself rather than a filtered copy.
            if (query.isEmpty()) {
                result = this.adapter.allItems;
            }
            else {
                final ArrayList<String> tempItems = new ArrayList<>();
                for (String district : this.adapter.allItems) {

                    // Both sides are lowercased, so the query "AB" keeps both "xab" and "Abc".
                    if (district.toLowerCase().contains(query.toLowerCase())) {
                        tempItems.add(district);
                    }
                }
                // The items field is left alone on the filter worker thread; publishResults sets
                // it on the main thread.
                result = tempItems;
            }
            final FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint, FilterResults filterResults) {
            // Runs on the main thread; from here getItemCount and bind read the filtered list.
            this.adapter.items = (ArrayList<String>)filterResults.values;
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_distrik, parent, false);
        return new DistrictViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        DistrictViewHolder h = (DistrictViewHolder) holder;

        h.text.setText(items.get(position));
        // The listener sits on the container layout found in the holder, not on the whole row
        // view.
        h.container.setOnClickListener(new MemberAddClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so after a query only the matching districts are bound.
        return this.items.size();
    }

    public class DistrictViewHolder extends RecyclerView.ViewHolder {

        public TextView text;
        public RelativeLayout container;

        public DistrictViewHolder(View itemView) {
            super(itemView);

            Context ctx = itemView.getContext();

            this.text = itemView.findViewById(R.id.tv_distrik);
            this.container = itemView.findViewById(R.id.rlt_master);
        }
    }
}
