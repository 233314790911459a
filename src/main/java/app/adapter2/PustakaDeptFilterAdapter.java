/*
 * RecyclerView adapter that lists Filter options by their TEXT_ and highlights the row at
 * selectedPosition in purple. Each bind attaches a PustakaDeptFilterClickListener with the
 * adapter, the row index and that row's Filter. That listener compares the index with
 * selectedPosition and acts only when selectedType is "PustakaRisalah". It uses the same layout
 * and coloring as DeptFilterAdapter but is wired to a different listener.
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

public class PustakaDeptFilterAdapter extends RecyclerView.Adapter {
    public List<Filter> filters;
    public Context context;
    public int selectedPosition;
    /**
     * Passed in by the caller; the click listener calls equals on it, so it must not be null.
     */
    public String selectedType = "";

    public PustakaDeptFilterAdapter(Context context, List<Filter> filters, int selectedPosition, String selectedType) {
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
        PustakaFilterViewHolder viewHolder = (PustakaFilterViewHolder) holder;
        final Filter f = filters.get(pos);

        // The listener keeps this Filter object, so a later change to the filters list reaches a
        // row's listener only after that row is rebound.
        viewHolder.title.setText(f.getTEXT_());

        viewHolder.itemView.setOnClickListener(new PustakaDeptFilterClickListener(this, pos, f));

        // The color is set for the selected row and restored to the layout's colors for the others,
        // since views are recycled between rows.
        if (selectedPosition == pos) {
            viewHolder.title.setTextColor(Color.parseColor("#9C27B0"));
        } else {
            viewHolder.title.setTextColor(viewHolder.defaultTitleColors);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.item_filter, viewGroup, false);
        RecyclerView.ViewHolder vh = new PustakaFilterViewHolder(v);
        return vh;
    }

    public class PustakaFilterViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        /**
         * Read before any bind recolors the TextView, so it keeps the layout's original colors for
         * unselected rows.
         */
        private final ColorStateList defaultTitleColors;

        public PustakaFilterViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.tvTittle);
            defaultTitleColors = title.getTextColors();
        }
    }
}
