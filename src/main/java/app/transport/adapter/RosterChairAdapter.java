/*
 * RecyclerView adapter that lists ClsRosterChair entries in item_transport_detailseat rows, one
 * row per entry, showing its location and its filled and empty counts. Rows have no click
 * handling.
 */
package app.transport.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.transport.model.ClsRosterChair;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

public class RosterChairAdapter extends RecyclerView.Adapter {

    /**
     * Assigned in RosterChairViewHolder from the inflated view's context.
     */
    public Context context;
    /**
     * Kept as the reference passed in; it must be non-null because getItemCount calls size on it.
     */
    public List<ClsRosterChair> items;

    public RosterChairAdapter(Context context, List<ClsRosterChair> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RosterChairViewHolder viewHolder = (RosterChairViewHolder)holder;
        viewHolder.area.setText(items.get(position).getLocations());
        // Appending to an empty builder gives setText a String, whatever the type of the value.
        viewHolder.filled.setText(ViewUtils.newBuilder("").append(items.get(position).getFilled()).toString());
        viewHolder.empty.setText(ViewUtils.newBuilder("").append(items.get(position).getEmpty_seat()).toString());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_transport_detailseat, parent, false);
        return new RosterChairViewHolder(view);
    }

    public class RosterChairViewHolder extends RecyclerView.ViewHolder {

        public TextView area, filled, empty;

        public RosterChairViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            area = itemView.findViewById(R.id.txv_area);
            filled = itemView.findViewById(R.id.txv_isi);
            empty = itemView.findViewById(R.id.txv_kosong);
        }
    }
}
