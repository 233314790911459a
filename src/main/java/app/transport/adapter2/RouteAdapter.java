/*
 * Lists transport route records in a RecyclerView with a text search over bus, origin, destination
 * and departure time. allItems holds the full set and items the shown set, and both are the same
 * list at first. RouteFilter builds a new matching list in performFiltering, and publishResults
 * swaps it in and refreshes. Each bound row shows times, bus, route and driver, and a click on the
 * whole row sends its item to the OnRouteClickListener. In "MENU" mode the master layout also
 * opens the route update screen through OpenBisListener.
 */
package app.transport.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.bis.model.ClsTransportRoute;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class RouteAdapter extends RecyclerView.Adapter implements Filterable {
    public List<ClsTransportRoute> items;
    public List<ClsTransportRoute> allItems;
    public Context context;
    public View rootView;
    /**
     * Handed to every row's RouteClickListener, which calls it without a null check, so it must be
     * non-null whenever rows can be clicked.
     */
    public OnRouteClickListener listener;

    /**
     * Compared with "MENU" at bind time, so it must be non-null.
     */
    public String mode;

    public RouteAdapter(String _mode, Context _context, List<ClsTransportRoute> _items, OnRouteClickListener _listener){
        items = _items;
        allItems = _items;
        mode = _mode;
        listener = _listener;
        context = _context;
    }

    @Override
    public Filter getFilter() {
        return new RouteFilter(this);
    }

    public static class RouteFilter extends Filter {
        private final RouteAdapter adapter;

        public RouteFilter(RouteAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // constraint must be non-null, since toString is called on it directly.
            final String filterPattern = constraint.toString();
            final List<ClsTransportRoute> result;
            // An empty pattern restores the full list without scanning.
            if (filterPattern.isEmpty()) {
                result = adapter.allItems;
            } else {
                final List<ClsTransportRoute> filteredList = new ArrayList<>();
                for (final ClsTransportRoute item : adapter.allItems) {
                    // Departure time is matched only in this branch: for pattern "07", a row with
                    // all three fields set and departure "07:30" is kept even when bus, origin and
                    // destination lack "07".
                    if (!TextUtils.isEmpty(item.getBis()) && !TextUtils.isEmpty(item.getDari()) && !TextUtils.isEmpty(item.getTujuan())) {
                        // With bus, origin and destination all present, the departure time is
                        // matched as well; a null departure time is not matched.
                        if (item.getBis().toLowerCase().contains(filterPattern.toLowerCase()) || item.getDari().toLowerCase().contains(filterPattern.toLowerCase()) || item.getTujuan().toLowerCase().contains(filterPattern.toLowerCase()) || item.getBis().toLowerCase().contains(filterPattern.toLowerCase()) || (item.getJamberangkat() != null && item.getJamberangkat().toLowerCase().contains(filterPattern.toLowerCase()))) {
                            filteredList.add(item);
                        }
                    } else {
                        // Reached when any of bus, origin or destination is empty; a null one of
                        // them is not matched.
                        if ((item.getBis() != null && item.getBis().toLowerCase().contains(filterPattern.toLowerCase())) || (item.getDari() != null && item.getDari().toLowerCase().contains(filterPattern.toLowerCase())) || (item.getTujuan() != null && item.getTujuan().toLowerCase().contains(filterPattern.toLowerCase()))) {
                            filteredList.add(item);
                        }
                    }
                }
                result = filteredList;
            }
            final FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Replacing items and then notifying the whole adapter redraws every row against the
            // new positions.
            adapter.items = (ArrayList<ClsTransportRoute>) results.values;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // A null list is shown as zero rows.
        if(items != null){
            count = items.size();
        }
        return count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        rootView = ViewUtils.inflateLayout(parent, R.layout.rv_transport_manage_bis, parent,false);
        return new RouteViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RouteViewHolder routeViewHolder = ((RouteViewHolder)holder);

        // Shows the date, then departure and arrival joined by " s/d "; a null part appears as
        // "null" through string concatenation.
        routeViewHolder.timeText.setText(items.get(position).getTanggal() +" - "+items.get(position).getJamberangkat() + " s/d " + items.get(position).getJamtiba());
        routeViewHolder.shiftText.setText(ViewUtils.newBuilder("Bis : ").append(items.get(position).getBis()).append(" - Jam Berangkat : ").append(items.get(position).getJamberangkat()).toString());
        routeViewHolder.destinationText.setText(items.get(position).getDari() +" - "+items.get(position).getTujuan());
        routeViewHolder.driverText.setText(ViewUtils.newBuilder("Driver : ").append(items.get(position).getDriver_nrp()).append(" - ").append(items.get(position).getDriver_nama()).toString());

        ClsTransportRoute item = items.get(position);
        // This listener captures the item object, while OpenBisListener below keeps only the
        // position and looks the row up at click time.
        holder.itemView.setOnClickListener(new RouteClickListener(this, listener, item));
        // Only MENU mode gives the master layout a listener; in other modes none is set on it
        // here.
        if(mode.equals("MENU")){
            routeViewHolder.masterLayout.setOnClickListener(new OpenBisListener(this, position));
        }
    }

    public interface OnRouteClickListener {
        /**
         * Receives the route item of the clicked row.
         */
        void onRouteClick(ClsTransportRoute item);
    }

    /**
     * Looks up each row view once, when the holder is created, so binding only has to set text.
     */
    public class RouteViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView shiftText;
        public TextView destinationText;
        public TextView driverText;
        public LinearLayout masterLayout;

        public RouteViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.getContext();
            masterLayout = itemView.findViewById(R.id.lnr_master);
            timeText = itemView.findViewById(R.id.txt_waktu);
            shiftText = itemView.findViewById(R.id.txt_bus_shift);
            destinationText = itemView.findViewById(R.id.txt_tujuan);
            driverText = itemView.findViewById(R.id.txt_driver);
        }
    }
}
