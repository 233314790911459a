/*
 * Shows tbl_times_r_unit rows as a searchable list of EGI labels in a RecyclerView, using the
 * rv_times_pick row layout. items keeps the full list and filteredItems the rows on screen; both
 * start as one list object until TableUnitFilter replaces filteredItems. Each row gets a click
 * handler that does nothing.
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
import com.calnovik.onepama.table.general.tbl_times_r_unit;

import java.util.List;

public class TableUnitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public List<tbl_times_r_unit> items;
    public List<tbl_times_r_unit> filteredItems;

    public TableUnitAdapter(Context context, List<tbl_times_r_unit> items) {
        this.items = items;
        this.filteredItems = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View rootView = ViewUtils.inflateLayout(viewGroup, R.layout.rv_times_pick, viewGroup, false);

        return new TableUnitViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        TableUnitViewHolder tableUnitViewHolder = (TableUnitViewHolder) viewHolder;
        // Position i indexes the filtered list, so the label shown follows the current search.
        tbl_times_r_unit unit = filteredItems.get(i);

        ((TableUnitViewHolder) viewHolder).text.setText(unit.getEgi());
        tableUnitViewHolder.container.setOnClickListener(new NoOpClickListener(this));
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so a row's id changes whenever filtering reorders or
        // shortens the list.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView reuses a holder only for the same
        // position. It creates a holder for each distinct position shown.
        return position;
    }

    @Override
    public Filter getFilter() {
        return new TableUnitFilter(this);
    }

    /**
     * Holds the label and the clickable container of one row.
     */
    public class TableUnitViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public RelativeLayout container;

        public TableUnitViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.pick);
            container = itemView.findViewById(R.id.rlt_master);
        }
    }
}
