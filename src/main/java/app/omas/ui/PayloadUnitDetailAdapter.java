/*
 * Renders one row per entry of items, with the unit name and a horizontal list of the matching
 * payloads shown through PayloadAdapter. Each bind scans payloads and keeps the entries whose unit
 * equals the row's unit. items starts as the same list as allItems. PayloadUnitDetailFilter reads
 * allItems and writes items, so filtering changes getItemCount and binding without losing the full
 * list.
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

public class PayloadUnitDetailAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Only the last row created by onCreateViewHolder is kept here.
     */
    public View rowView;
    public Context context;
    public List<ClsPayload> items;
    public List<ClsPayload> allItems;
    public List<ClsPayload> payloads;

    public PayloadUnitDetailAdapter(final Context context, List<ClsPayload> productList, List<ClsPayload> payloads) {
        this.context = context;
        this.items = productList;
        this.allItems = productList;
        this.payloads = payloads;
    }

    private Filter filter;

    @Override
    public Filter getFilter() {
        // Created lazily once; later calls return the same PayloadUnitDetailFilter.
        if (filter == null) filter = new PayloadUnitDetailFilter(this);
        return filter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        UnitDetailViewHolder holder2 = (UnitDetailViewHolder) holder;
        // A new list is built for every bind, so the inner adapter never shares its data with a
        // previously bound row.
        List<ClsPayload> timeList = new ArrayList<ClsPayload>();
        holder2.unit.setText(items.get(pos).getUnit());
        for(ClsPayload payItem:payloads) {
            // A payload whose unit is null makes this equals call throw; for example, a row of
            // unit B collects every payload with unit "B" and skips the rest.
            if(payItem.getUnit().equals(items.get(pos).getUnit())) {
                timeList.add(payItem);
            }
        }
        // The inner PayloadAdapter is replaced on every bind, and it also receives the row's unit.
        holder2.timeAdapter = new PayloadAdapter(this.context, timeList, items.get(pos).getUnit());
        holder2.timeAdapter.notifyDataSetChanged();
        holder2.detailTime.setAdapter(holder2.timeAdapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_penampung_horizontal, parent, false);
        return new UnitDetailViewHolder(rowView);
    }

    public class UnitDetailViewHolder extends RecyclerView.ViewHolder {
        public PayloadAdapter timeAdapter;
        public TextView unit;
        public RecyclerView detailTime;

        public UnitDetailViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            unit = itemView.findViewById(R.id.keterangan);
            detailTime = itemView.findViewById(R.id.rv_detail_time);
            // Disabling nested scrolling keeps vertical drags with the outer list, while the inner
            // list scrolls horizontally.
            detailTime.setNestedScrollingEnabled(false);
            detailTime.setHasFixedSize(true);
            // A separate horizontal layout manager is made per holder, because one manager cannot
            // serve two RecyclerViews.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(PayloadUnitDetailAdapter.this.context, LinearLayoutManager.HORIZONTAL, false);
            detailTime.setLayoutManager(layoutManager);
        }
    }
}
