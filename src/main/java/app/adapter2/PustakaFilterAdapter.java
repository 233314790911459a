/*
 * Works like FilterAdapter: rows show each Filter's TEXT_ and the row at selectedPosition is
 * purple, but a tap goes to PustakaFilterClickListener. That listener reads type, acts only for
 * "PustakaRisalah", and treats a tap on the selected row as clearing the filter.
 */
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

public class PustakaFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<Filter> filters;
    /**
     * Position of the filter currently applied; the click listener compares it with the tapped row
     * to tell a repeat tap from a new choice.
     */
    public int selectedPosition;
    public String type = "";

    public PustakaFilterAdapter(Context context, List<Filter> data, int selectedPosition, String type) {
        this.context = context;
        this.filters = data;
        this.selectedPosition = selectedPosition;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int pos) {
        PustakaFilterViewHolder filterViewHolder = (PustakaFilterViewHolder) holder;
        final Filter filter = filters.get(pos);
        filterViewHolder.title.setText(filter.getTEXT_());

        // The listener gets this adapter, the bound position and its Filter, and is replaced on
        // each bind.
        filterViewHolder.itemView.setOnClickListener(new PustakaFilterClickListener(this, pos, filter));

        // Only the selected row gets the highlight colour; other rows get the layout's
        // original text colours back, so recycled views do not keep it.
        if(selectedPosition == pos){
            filterViewHolder.title.setTextColor(Color.parseColor("#9C27B0"));
        } else {
            filterViewHolder.title.setTextColor(filterViewHolder.defaultColors);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_filter, parent, false);
        return new PustakaFilterViewHolder(v);
    }

    public class PustakaFilterViewHolder extends RecyclerView.ViewHolder{
        public TextView title;
        private ColorStateList defaultColors;

        public PustakaFilterViewHolder(@NonNull View itemView) {

            super(itemView);
            title = itemView.findViewById(R.id.tvTittle);
            // Read from the freshly inflated TextView, on which no colour has been set yet.
            defaultColors = title.getTextColors();
        }

    }
}
