/*
 * Binds fleet-to-hauler mapping records into two-text rows and exposes a FleetHaulerFilter for
 * search. sourceItems keeps the complete list and visibleItems the rows shown; the filter reads
 * the first and replaces the second. Both start as the same list passed to either constructor.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsMapingFleetHauler;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

public class FleetHaulerAdapter extends RecyclerView.Adapter implements Filterable {

    public interface FleetHaulerCallback {}

    public View rootView;
    public List<ClsMapingFleetHauler> sourceItems;
    public List<ClsMapingFleetHauler> visibleItems;

    public FleetHaulerCallback callback;

    /**
     * The context argument is not stored, and callback stays null with this constructor.
     */
    public FleetHaulerAdapter(Context context, List<ClsMapingFleetHauler> items) {
        this.sourceItems = items;
        visibleItems = items;
    }

    public FleetHaulerAdapter(List<ClsMapingFleetHauler> items, FleetHaulerCallback callback) {
        this.sourceItems = items;
        visibleItems = items;
        this.callback = callback;
    }

    @Override public Filter getFilter() {
        // A new filter is built on each call; it holds this adapter so its results land in
        // visibleItems.
        return new FleetHaulerFilter(this);
    }

    @Override public int getItemCount() {
        // There is no null check here: visibleItems must be non-null, which holds as long as the
        // constructor got a non-null list.
        return visibleItems.size();
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FleetHaulerViewHolder fleetHaulerViewHolder = (FleetHaulerViewHolder) holder;
        // Fleet goes into the layout's txt_field and hauler into txt_value.
        fleetHaulerViewHolder.fleetText.setText(visibleItems.get(position).getFleet());
        fleetHaulerViewHolder.haulerText.setText(visibleItems.get(position).getHauler());

        final ClsMapingFleetHauler mapingFleetHauler = visibleItems.get(position);
        // The listener is attached to this holder's view.
        fleetHaulerViewHolder.itemView.setOnClickListener(new FleetHaulerNoOpListener(this));
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // rootView only tracks the last row inflated; each holder keeps its own itemView.
        rootView = ViewUtils.inflateLayout(parent, R.layout.rv_about_me, parent, false);
        return new FleetHaulerViewHolder(rootView);
    }

    public class FleetHaulerViewHolder extends RecyclerView.ViewHolder {

        public TextView fleetText;
        public TextView haulerText;

        public FleetHaulerViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            fleetText = itemView.findViewById(R.id.txt_field);
            haulerText = itemView.findViewById(R.id.txt_value);
        }
    }
}
