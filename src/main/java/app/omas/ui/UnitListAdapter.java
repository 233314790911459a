/*
 * Shows one row per unit, and each row holds a horizontal list of that unit's payloads.
 * filteredUnits drives what is displayed, and allUnits is the full set that UnitFilter searches;
 * both start as the same list given to the constructor. On every bind, the row's payloads are
 * picked from the payloads list by matching unit name and handed to a fresh PayloadListAdapter.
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

import com.calnovik.omas.model.ClsPayload;
import com.calnovik.onepama.omas.R;

import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

// Adapter class for the unit RecyclerView.
// Initializes and binds the PayloadListAdapter to each RecyclerView element.
public class UnitListAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    public List<ClsPayload> filteredUnits;
    public List<ClsPayload> allUnits;
    public List<ClsPayload> payloads;

    public UnitListAdapter(final Context context, final List<ClsPayload> loadingTime, final List<ClsPayload> payloads) {
        this.context = context;
        this.filteredUnits = loadingTime;
        this.allUnits = loadingTime;
        this.payloads = payloads;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated view is also kept in the itemLayout field, which holds only the latest row
        // created.
        itemLayout = ViewUtils.inflateLayout(parent, R.layout.rv_penampung_horizontal,
                parent, false);
        return new UnitViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UnitViewHolder myViewHolder = (UnitViewHolder) holder;


        List<ClsPayload> payloadDatas = new ArrayList<>();

        myViewHolder.unitLabel.setText(filteredUnits.get(position).getUnit());

        // A full scan runs on each bind: with units U1 and U2 and payloads for U1, U2, U1, binding
        // U1 collects two payloads. Names are compared exactly with equals, unlike the
        // case-insensitive search.
        for (ClsPayload payload : payloads) {
            if (payload.getUnit().equals(filteredUnits.get(position).getUnit())) {
                payloadDatas.add(payload);
            }
        }


        // A new adapter is made on each bind, so a recycled holder never shows the previous unit's
        // payloads.
        myViewHolder.adapter = new PayloadListAdapter(context, payloadDatas, filteredUnits.get(position).getUnit());
        myViewHolder.adapter.notifyDataSetChanged();
        myViewHolder.recyclerView.setAdapter(myViewHolder.adapter);
    }

    @Override
    public int getItemCount() {
        return filteredUnits.size();
    }

    public View itemLayout;

    @Override
    public Filter getFilter() {
        // Returns a new UnitFilter on every call, and the filter reads and writes this adapter's
        // lists directly.
        return new UnitFilter(this);
    }

    public class UnitViewHolder extends RecyclerView.ViewHolder {
        public TextView unitLabel;
        public RecyclerView recyclerView;
        public PayloadListAdapter adapter;

        public UnitViewHolder(View itemView) {
            super(itemView);
            unitLabel = itemView.findViewById(R.id.keterangan);
            recyclerView = itemView.findViewById(R.id.rv_detail_time);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager myLayoutManager = new LinearLayoutManager(UnitListAdapter.this.context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(myLayoutManager);
        }
    }
}
