package app.adapter2;

import android.content.Context;
import android.content.res.ColorStateList;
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

/**
 * The category group of the pustaka filter sheet (FilterDialog): lists the options, highlights the
 * selected one; a tap goes to FilterClickListener3, which reads source, selectedPosition and context.
 */
public class CategoryFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<Filter> filters;
    public int selectedPosition;
    public String source = "";

    public CategoryFilterAdapter(Context context, List<Filter> filters, int selectedPosition, String source) {
        this.context = context;
        this.filters = filters;
        this.selectedPosition = selectedPosition;
        this.source = source;
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
        Filter filter = filters.get(position);
        filterViewHolder.title.setText(filter.getTEXT_());
        filterViewHolder.itemView.setOnClickListener(new FilterClickListener3(this, position, filter));
        if (selectedPosition == position) {
            filterViewHolder.title.setTextColor(Color.parseColor("#9C27B0"));
        } else {
            filterViewHolder.title.setTextColor(filterViewHolder.defaultTextColors);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false);
        return new FilterViewHolder(v);
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ColorStateList defaultTextColors;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvTittle);
            defaultTextColors = title.getTextColors();
        }
    }
}
