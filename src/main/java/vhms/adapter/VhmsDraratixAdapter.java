/*
 * Lists ClsVhmsDraratix rows with unit, jam, draratix, payload, speed and loading time, and
 * narrows them with a unit search. items keeps the full list and filtered is what the RecyclerView
 * counts and binds; both start as the list passed in. getFilter hands out a DraratixFilter that
 * matches rows from items and, on publish, replaces filtered and refreshes the whole view.
 */
package vhms.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.expro.model.ClsVhmsDraratix;
import com.calnovik.onepama.expro.R;

import java.util.ArrayList;
import java.util.List;

public class VhmsDraratixAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * These are the rows currently shown; null gives a count of zero.
     */
    public List<ClsVhmsDraratix> filtered;
    /**
     * This is the full source list; the filter only reads it, so an empty search restores all
     * rows.
     */
    public List<ClsVhmsDraratix> items;

    public class DraratixFilter extends Filter {
        final VhmsDraratixAdapter adapter;

        public DraratixFilter(VhmsDraratixAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            String charString = constraint.toString();
            List<ClsVhmsDraratix> result;
            // An empty search returns items itself rather than a copy.
            if (charString.isEmpty()) {
                result = items;
            } else {
                List<ClsVhmsDraratix> filteredList = new ArrayList<>();
                for (ClsVhmsDraratix row : items) {
                    // rows without a unit never match the search text
                    if (!TextUtils.isEmpty(row.getUnit())) {
                        // This is a case-insensitive substring match: searching "a12" keeps units
                        // A12 and XA120 but not A21.
                        if (row.getUnit().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                }
                // The result stays local here; filtered is assigned only when publishResults runs
                // on the UI thread.
                result = filteredList;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The cast requires an ArrayList, so on an empty search items must be one, since that
            // path publishes items directly.
            adapter.filtered = (ArrayList) results.values;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * filtered starts as the same list object as items, so every row shows before any search.
     */
    public VhmsDraratixAdapter(Context context, List<ClsVhmsDraratix> items, String route) {
        this.items = items;
        this.filtered = items;
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new filter bound to this adapter.
        return new DraratixFilter(this);
    }

    @Override
    public int getItemCount() {
        // The count follows filtered, so after a search only the matching rows are laid out.
        if (this.filtered != null) {
            return this.filtered.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DraratixViewHolder viewHolder = (DraratixViewHolder) holder;
        // Getters for jam, draratix, payload, speed and loading time are dereferenced with toString,
        // so a null in any of them throws while binding.
        viewHolder.unit.setText(this.filtered.get(position).getUnit());
        viewHolder.jam.setText(this.filtered.get(position).getJam().toString());
        viewHolder.draratix.setText(this.filtered.get(position).getDraratix().toString());
        viewHolder.payload.setText(this.filtered.get(position).getPayload().toString());
        viewHolder.speed.setText(this.filtered.get(position).getSpeed().toString());
        viewHolder.time.setText(this.filtered.get(position).getLoading_time().toString());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one view type; each row inflates rv_list_cas_vhms_draratix.
        return new DraratixViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_list_cas_vhms_draratix, parent, false));
    }

    public class DraratixViewHolder extends RecyclerView.ViewHolder {
        public TextView jam;
        public TextView payload;
        public TextView draratix;
        public TextView speed;
        public TextView time;
        public TextView unit;

        public DraratixViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            // Each view is looked up once when the holder is created and reused on rebind.
            this.unit = itemView.findViewById(R.id.unit);
            this.draratix = itemView.findViewById(R.id.draratix);
            this.payload = itemView.findViewById(R.id.payload);
            this.speed = itemView.findViewById(R.id.speed);
            this.time = itemView.findViewById(R.id.time);
            this.jam = itemView.findViewById(R.id.jam);
        }
    }
}
