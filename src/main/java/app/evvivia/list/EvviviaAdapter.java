/*
 * Shows closed Evvivia items in a RecyclerView, binding title, district, deadline and signed-at
 * text into rv_evvivia_close rows. Rows are read from filteredItems, not from items: EvviviaFilter
 * searches items as the full source, replaces filteredItems with its result and then has the
 * adapter redraw. Both fields start out as the same list.
 */
package app.evvivia.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;

import app.evvivia.model.Evvivia;
import app.util.ApiContainer;

import java.util.ArrayList;

/**
 * Adapter for closed items, filterable through EvviviaFilter.
 */
public class EvviviaAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Full source list that the filter searches; it is the caller's list held by reference, so
     * changes made to that list also show up here.
     */
    public ArrayList<Evvivia> items;
    public ArrayList<Evvivia> filteredItems;

    public EvviviaAdapter(ArrayList<Evvivia> items) {
        this.items = items;
        // Because both fields share one reference, every item is shown until the first filter
        // result arrives, and getItemCount equals items.size().
        this.filteredItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_evvivia_close, parent, false);
        return new ClosedHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ClosedHolder holder = (ClosedHolder) viewHolder;
        // position indexes filteredItems, so after filtering, position 0 is the first match rather
        // than the first element of items.
        Evvivia model = filteredItems.get(position);
        holder.titleView.setText(ApiContainer.nullToBlank(model.getJudul()));
        holder.districtView.setText(ApiContainer.nullToBlank(model.getDistrict()));
        holder.deadlineView.setText(ApiContainer.nullToBlank(model.getDeadline()));
        holder.signedAtView.setText(ApiContainer.nullToBlank(model.getSigned_at()));
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        // A new EvviviaFilter is made on each call; its only state is this adapter.
        return new EvviviaFilter(this);
    }

    /**
     * Holds the views of one rv_evvivia_close row, looked up once per inflated row.
     */
    public class ClosedHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView districtView;
        public TextView deadlineView;
        public TextView signedAtView;
        public CardView cardView;

        public ClosedHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            titleView = itemView.findViewById(R.id.tv_judul);
            districtView = itemView.findViewById(R.id.tv_district);
            deadlineView = itemView.findViewById(R.id.tv_deadline);
            signedAtView = itemView.findViewById(R.id.tv_signed_at);
        }
    }
}
