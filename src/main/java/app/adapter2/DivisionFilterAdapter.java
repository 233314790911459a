/*
 * Lists Filter choices by their TEXT_ value and marks one chosen row with a fixed highlight
 * colour. Each bind gives the row a TaskListFilterClickListener holding this adapter, the row
 * index and the Filter, so the listener can read context, mode and selectedPosition from here. The
 * owner decides which row is highlighted through the constructor's selectedPosition.
 */
package app.adapter2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.filter.Filter;
import com.calnovik.onepama.cdo.R;

import java.util.List;

public class DivisionFilterAdapter extends RecyclerView.Adapter<DivisionFilterAdapter.FilterViewHolder> {
    public Context context;
    public List<Filter> filters;
    /**
     * Index of the highlighted row; a value outside 0 to size minus 1 highlights no row.
     */
    public int selectedPosition;
    /**
     * Kept for the click listener; nothing in this class reads it.
     */
    public String mode = "";

    public DivisionFilterAdapter(Context context, List<Filter> rulebook, int selectedPosition, String mode) {
        this.context = context;
        this.filters = rulebook;
        this.selectedPosition = selectedPosition;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public void onBindViewHolder(FilterViewHolder FilterViewHolder, int i) {
        Filter filter = filters.get(i);
        FilterViewHolder.titleView.setText(filter.getTEXT_());
        // The index captured here is the bind-time one, so after inserts or removals the rows must
        // be rebound to keep it right.
        FilterViewHolder.itemView.setOnClickListener(new TaskListFilterClickListener(this, i , filter));
        // Rows other than the selected entry get the layout's original text colours back.
        if(selectedPosition == i){
            FilterViewHolder.titleView.setTextColor(Color.parseColor("#9C27B0"));
        } else {
            FilterViewHolder.titleView.setTextColor(FilterViewHolder.defaultTextColors);
        }
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(this.context)
                .inflate(R.layout.item_filter, viewGroup, false);
        return new FilterViewHolder(itemView);
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView;
        private final ColorStateList defaultTextColors;

        public FilterViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.tvTittle);
            // Read before any colour is set, so it holds the colours from the inflated layout that
            // the else branch restores.
            defaultTextColors = titleView.getTextColors();
        }
    }
}
