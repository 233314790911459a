/*
 * Lists Filter entries as tappable labels in a RecyclerView and highlights the one at
 * selectedIndex. Each bind installs a TaskFilterClickListener that receives this adapter, the
 * row's position and its filter. The highlight is decided again on every bind from selectedIndex.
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

public class ProgressFilterAdapter extends RecyclerView.Adapter {

    public Context context;

    public List<Filter> filters;

    /**
     * Position of the highlighted row. A value outside the list range highlights nothing.
     */
    public int selectedIndex;

    public String selectedText = "";

    public ProgressFilterAdapter(Context context, List<Filter> filters, int selectedIndex, String selectedText) {
        this.context = context;
        this.filters = filters;
        this.selectedIndex = selectedIndex;
        this.selectedText = selectedText;
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder holderItem = (FilterViewHolder) holder;
        Filter filter = filters.get(position);

        holderItem.label.setText(filter.getTEXT_());

        // The listener is replaced on each bind, so a recycled row reports its current position
        // and filter.
        holderItem.itemView.setOnClickListener(new TaskFilterClickListener(this, position, filter));
        // The selected row gets the highlight color; other rows get the label's original colors
        // back, so a recycled row does not keep the highlight.
        if (selectedIndex == (position)) {
            holderItem.label.setTextColor(Color.parseColor("#9C27B0"));
        } else {
            holderItem.label.setTextColor(holderItem.defaultColors);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false);
        return new FilterViewHolder(view);
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        /**
         * Captured from the label before any bind, so it holds the layout's own colors for
         * restoring unselected rows.
         */
        private final ColorStateList defaultColors;

        public FilterViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tvTittle);
            defaultColors = label.getTextColors();
        }
    }
}
