/*
 * Lists Filter choices by TEXT_ and highlights the row whose index equals selectedPosition. Each
 * bind gives the row a FilterClickListener holding this adapter, the row index and the Filter.
 * That listener reads mode to pick the hosting list activity and compares the index with
 * selectedPosition to tell a repeated tap from a new choice, so the context must be the activity
 * that mode names.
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

public class FilterSelectAdapter extends RecyclerView.Adapter<FilterSelectAdapter.FilterSelectViewHolder> {
    public Context context;
    public List<Filter> filters;
    /**
     * Set once by the constructor; a tap on this same index clears the filter in
     * FilterClickListener, and any index outside the list highlights nothing.
     */
    public int selectedPosition;
    /**
     * Must be "PustakaRisalah" or "History" for a tap to have any effect.
     */
    public String mode = "";

    public FilterSelectAdapter(Context context, List<Filter> filterList, int selectedPosition, String mode) {
        this.context = context;
        this.filters = filterList;
        this.selectedPosition = selectedPosition;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public void onBindViewHolder(FilterSelectViewHolder FilterViewHolder, int i) {
        Filter filter = filters.get(i);
        FilterViewHolder.titleView.setText(filter.getTEXT_());
        FilterViewHolder.itemView.setOnClickListener(new FilterClickListener(this, i , filter));
        // Only the selected row is coloured; other rows get the layout's own text colour back, since
        // rows are recycled.
        if(selectedPosition == i){
            FilterViewHolder.titleView.setTextColor(Color.parseColor("#9C27B0"));
        } else {
            FilterViewHolder.titleView.setTextColor(FilterViewHolder.defaultTextColors);
        }
    }

    @Override
    public FilterSelectViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(this.context)
                .inflate(R.layout.item_filter, viewGroup, false);
        return new FilterSelectViewHolder(itemView);
    }

    public class FilterSelectViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView;
        private ColorStateList defaultTextColors;

        public FilterSelectViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.tvTittle);
            // Captured straight after inflation, before this class sets any colour, so the else
            // branch restores the layout's own colours.
            defaultTextColors = titleView.getTextColors();
        }
    }
}
