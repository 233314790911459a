/*
 * Shows one row per entry of items. Each row holds the unit name and a horizontal nested list of
 * every payload in payloads that has the same unit. At first, items and allItems refer to the same
 * list. PayloadUnitFilter searches allItems and replaces items, so the row count and binding
 * follow the filtered view while allItems stays complete. The nested TimeDetailAdapter is rebuilt
 * on every bind from a scan of all payloads.
 */
package app.omas.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.omas.model.ClsPayload;
import com.calnovik.onepama.omas.R;

import java.util.ArrayList;
import java.util.List;

public class PayloadUnitAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Holds only the most recently inflated row; each onCreateViewHolder overwrites it.
     */
    public View rowView;
    public Context context;
    public List<ClsPayload> items;
    public List<ClsPayload> allItems;
    public List<ClsPayload> payloads;

    public PayloadUnitAdapter(final Context context, List<ClsPayload> productList, List<ClsPayload> payloads) {
        this.context = context;
        this.items = productList;
        this.allItems = productList;
        this.payloads = payloads;
    }

    private Filter filter;

    @Override
    public Filter getFilter() {
        // The filter is created on first use and then reused, so every call returns the same
        // PayloadUnitFilter bound to this adapter.
        if (filter == null) filter = new PayloadUnitFilter(this);
        return filter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        UnitViewHolder holder2 = (UnitViewHolder) holder;
        // For example, with payload units A, B, A and a row of unit A, timeList gets the two A
        // payloads in their order in payloads.
        List<ClsPayload> timeList = new ArrayList<ClsPayload>();
        holder2.unit.setText(items.get(pos).getUnit());
        for(ClsPayload payItem:payloads) {
            // payItem.getUnit() must be non-null, because equals is called on it.
            if(payItem.getUnit().equals(items.get(pos).getUnit())) {
                timeList.add(payItem);
            }
        }
        holder2.timeAdapter = new TimeDetailAdapter(this.context, timeList, items.get(pos).getUnit());
        holder2.timeAdapter.notifyDataSetChanged();
        holder2.detailTime.setAdapter(holder2.timeAdapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_penampung_horizontal, parent, false);
        return new UnitViewHolder(rowView);
    }

    public class UnitViewHolder extends RecyclerView.ViewHolder {
        public TimeDetailAdapter timeAdapter;
        public TextView unit;
        public RecyclerView detailTime;

        public UnitViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            unit = itemView.findViewById(R.id.keterangan);
            detailTime = itemView.findViewById(R.id.rv_detail_time);
            // The inner list does not take part in nested scrolling, so vertical scrolling stays
            // with the outer list.
            detailTime.setNestedScrollingEnabled(false);
            detailTime.setHasFixedSize(true);
            // Built from the adapter's context; each row gets its own horizontal
            // LinearLayoutManager, since a layout manager serves a single RecyclerView.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(PayloadUnitAdapter.this.context, LinearLayoutManager.HORIZONTAL, false);
            detailTime.setLayoutManager(layoutManager);
        }
    }
}
