/*
 * Shows tbl_times_r_destination rows as a searchable pick list in a RecyclerView and marks rows
 * already chosen. destinations keeps the full list and filteredDestinations the rows on screen;
 * both start as the same list object, and DestinationFilter later replaces filteredDestinations.
 * Each bind checks the static TimesProduksi.activeInstance to colour rows found in its
 * disposalListCopy. It also attaches a DestinationClickListener carrying the adapter, the row's
 * destination and its holder.
 */
package app.times.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.times.activity.TimesProduksi;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tbl_times_r_destination;

import java.util.List;

public class DestinationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public List<tbl_times_r_destination> destinations;
    /**
     * Rows currently displayed; bind positions and the item count come from this list, not from
     * destinations.
     */
    public List<tbl_times_r_destination> filteredDestinations;

    public DestinationAdapter(Context context, List<tbl_times_r_destination> destinations) {
        this.destinations = destinations;
        this.filteredDestinations = destinations;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View rootView = ViewUtils.inflateLayout(viewGroup, R.layout.rv_times_pick, viewGroup, false);
        return new PickViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        PickViewHolder pickViewHolder = (PickViewHolder) viewHolder;
        // Position i indexes the filtered list, so after a search the same i can point to a
        // different destination.
        tbl_times_r_destination destination = filteredDestinations.get(i);
        pickViewHolder.text.setText(destination.getRemark());
        TimesProduksi current = TimesProduksi.activeInstance;
        // The colour is recomputed on every bind, so a recycled view never keeps another row's
        // highlight. With no active TimesProduksi every row is transparent. contains compares with
        // the destination type's equals.
        pickViewHolder.container.setBackgroundColor(current != null && current.disposalListCopy.contains(destination) ? Color.CYAN : Color.TRANSPARENT);
        pickViewHolder.container.setOnClickListener(new DestinationClickListener(this, destination, pickViewHolder));
    }

    @Override
    public int getItemCount() {
        return filteredDestinations.size();
    }

    @Override
    public Filter getFilter() {
        return new DestinationFilter(this);
    }

    /**
     * Holds the label and the clickable container of one rv_times_pick row.
     */
    public class PickViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public RelativeLayout container;

        public PickViewHolder(@NonNull View view) {
            super(view);
            text = view.findViewById(R.id.pick);
            container = view.findViewById(R.id.rlt_master);
        }
    }
}
