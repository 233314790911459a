/*
 * Lists year filter options for a filter dialog, showing each Filter's TEXT_ and tinting the title
 * of the row at selectedPosition. Every bind gives the row a YearFilterClickListener that carries
 * this adapter, the row position and its Filter. That listener uses selectedPosition and
 * filterType to decide what a tap does.
 */
package app.adapter2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.filter.Filter;
import com.calnovik.onepama.cdo.R;

import java.util.List;

public class YearFilterAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Filter> filters;
    /**
     * Index of the row to highlight. An index outside the list, such as -1, matches no row and so
     * highlights none.
     */
    public int selectedPosition;
    /**
     * Chooses how YearFilterClickListener handles a tap. Only "PustakaRisalah" leads to any action
     * there.
     */
    public String filterType = "";

    public YearFilterAdapter(Context context, List<Filter> filters, int selectedPosition, String filterType) {
        this.context = context;
        this.filters = filters;
        this.selectedPosition = selectedPosition;
        this.filterType = filterType;
    }

    public class FilterHolder extends RecyclerView.ViewHolder {
        public TextView textTitle;

        public FilterHolder(View itemView) {
            super(itemView);
            textTitle = itemView.findViewById(R.id.tvTittle);
        }
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false);
        return new FilterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        FilterHolder filterHolder = (FilterHolder) holder;
        Filter filter = filters.get(position);
        filterHolder.textTitle.setText(filter.getTEXT_());

        filterHolder.itemView.setOnClickListener(new YearFilterClickListener(this, position, filter));

        // A color is set only for the matching row. No other branch here sets a text color.
        if (selectedPosition == position)
            filterHolder.textTitle.setTextColor(Color.parseColor("#9C27B0"));
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

}
