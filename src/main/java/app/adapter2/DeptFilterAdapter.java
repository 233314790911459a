/*
 * RecyclerView adapter that lists Filter options by their TEXT_ and draws the row at
 * selectedPosition in a purple accent. Each bind attaches a FilterItemClickListener carrying the
 * adapter, the row index and that row's Filter. That listener compares the index with
 * selectedPosition and branches on selectedType to update the host screen. Both of those values
 * are given by the caller at construction.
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

public class DeptFilterAdapter extends RecyclerView.Adapter {
    public List<Filter> filters;
    public Context context;
    /**
     * Index of the row shown as chosen; a value that matches no row, such as -1, leaves every row
     * in its default color.
     */
    public int selectedPosition;
    public String selectedType = "";

    public DeptFilterAdapter(Context context, List<Filter> filters, int selectedPosition, String selectedType) {
        this.context = context;
        this.filters = filters;
        this.selectedPosition = selectedPosition;
        this.selectedType = selectedType;
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        FilterViewHolder viewHolder = (FilterViewHolder) holder;
        final Filter f = filters.get(pos);

        viewHolder.title.setText(f.getTEXT_());

        viewHolder.itemView.setOnClickListener(new FilterItemClickListener(this, pos, f));

        // Rows other than the selected one get the layout's default color back.
        if (selectedPosition == pos) {
            viewHolder.title.setTextColor(Color.parseColor("#9C27B0"));
        } else {
            viewHolder.title.setTextColor(viewHolder.defaultColors);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.item_filter, viewGroup, false);
        RecyclerView.ViewHolder vh = new FilterViewHolder(v);
        return vh;
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        /**
         * Captured right after the view is found and before any bind changes the color, so it
         * holds the layout's own text colors for restoring on unselected rows.
         */
        public final ColorStateList defaultColors;

        public FilterViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.tvTittle);
            defaultColors = title.getTextColors();
        }
    }
}
