/*
 * Lists Filter entries by their TEXT_ and gives each row a FilterClickListener3 built with this
 * adapter, the row position and its Filter. The row at selectedPosition is drawn in purple.
 * Callers set selectedPosition and type at construction, and both stay reachable from the click
 * listener through the adapter reference.
 */
package app.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.filter.Filter;
import com.calnovik.onepama.cdo.R;

import java.util.List;

/**
 * Adapter untuk menampilkan daftar filter dalam RecyclerView.
 * Mendukung seleksi filter dan highlight pada item yang dipilih.
 */
public class FilterAdapter extends RecyclerView.Adapter {

    /** Context aplikasi */
    public Context context;
    /** Daftar data filter */
    public List<Filter> filters;
    /** Index item yang dipilih */
    public int selectedPosition;
    /** Tipe filter */
    public String type = "";

    /**
     * Konstruktor adapter filter
     */
    public FilterAdapter(Context context, List<Filter> filters, int selectedPosition, String type) {
        this.context = context;
        this.filters = filters;
        this.selectedPosition = selectedPosition;
        // type is not used for drawing; it is only carried on this adapter for the click handling.
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
        // position indexes filters directly, so it must be below filters.size().
        Filter filter = filters.get(position);

        filterViewHolder.titleView.setText(filter.getTEXT_());
        // A new listener is attached on each bind, so it always carries the position and Filter of
        // the row now shown.
        filterViewHolder.itemView.setOnClickListener(new FilterClickListener3(this, position, filter));

        // Highlight warna jika item sedang dipilih
        if (selectedPosition == position) {
            filterViewHolder.titleView.setTextColor(Color.parseColor("#9C27B0"));
        }
    }

    /**
     * ViewHolder untuk filter
     */
    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public FilterViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tvTittle);
        }
    }

    @Override
    public int getItemCount() {
        // One row per Filter; an empty list shows no rows.
        return filters.size();
    }
}
