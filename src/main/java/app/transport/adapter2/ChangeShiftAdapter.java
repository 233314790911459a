/*
 * Lists route shift-change records in a RecyclerView with a text search over fleet and shift. As
 * in the other adapters here, allItems is the full set and items is the shown set, and both start
 * as the same list. ChangeShiftFilter builds a filtered list in performFiltering, and
 * publishResults swaps it in and refreshes. Binding writes four labelled text lines per row. Only
 * when mode is "MENU" does the row's master layout also open the shift-change update screen
 * through OpenChangeShiftListener.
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

import com.calnovik.general.mtbu.bis.model.ClsTransportRouteChangeShift;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class ChangeShiftAdapter extends RecyclerView.Adapter implements Filterable {
    public List<ClsTransportRouteChangeShift> items;
    public List<ClsTransportRouteChangeShift> allItems;
    public Context context;
    public View rootView;
    /**
     * Passed to each row's ChangeShiftClickListener, which throws on click if this is null.
     */
    public OnChangeShiftClickListener listener;
    /**
     * Compared with "MENU" at bind time, so it must be non-null.
     */
    public String mode;

    public ChangeShiftAdapter(String _mode, Context _context, List<ClsTransportRouteChangeShift> _items, OnChangeShiftClickListener _listener){
        items = _items;
        allItems = _items;
        mode = _mode;
        listener = _listener;
        context = _context;
    }

    @Override
    public Filter getFilter() {
        return new ChangeShiftFilter(this);
    }

    public static class ChangeShiftFilter extends Filter {
        private final ChangeShiftAdapter adapter;

        public ChangeShiftFilter(ChangeShiftAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // constraint must be non-null, since toString is called on it directly.
            final String filterPattern = constraint.toString();
            final List<ClsTransportRouteChangeShift> result;
            // An empty pattern restores the full list without scanning.
            if (filterPattern.isEmpty()) {
                result = adapter.allItems;
            } else {
                final List<ClsTransportRouteChangeShift> filteredList = new ArrayList<>();
                for (final ClsTransportRouteChangeShift item : adapter.allItems) {
                    // A row missing a fleet or a shift is always kept, whatever the pattern, so a
                    // search never hides it.
                    if (TextUtils.isEmpty(item.getFleet()) || TextUtils.isEmpty(item.getShift())) {
                        filteredList.add(item);
                    } else if (item.getFleet().toLowerCase().contains(filterPattern.toLowerCase()) || item.getShift().toLowerCase().contains(filterPattern.toLowerCase())){
                        filteredList.add(item);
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
            // Replacing items and then notifying the whole adapter redraws every row from the new
            // list.
            adapter.items = (ArrayList<ClsTransportRouteChangeShift>) results.values;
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
        rootView = ViewUtils.inflateLayout(parent, R.layout.rv_transport_manage_bis_change_shift, parent,false);
        return new ChangeShiftViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChangeShiftViewHolder changeShiftViewHolder = ((ChangeShiftViewHolder)holder);

        changeShiftViewHolder.updateAtText.setText(ViewUtils.newBuilder("Update At : ").append(items.get(position).getTanggal()).toString());
        // The padding spaces inside these prefixes are part of the label text on screen.
        changeShiftViewHolder.shiftText.setText(ViewUtils.newBuilder("Shift :        ").append(items.get(position).getShift()).toString());
        // Fleet and change-shift value are joined with "-" on one line.
        changeShiftViewHolder.changeShiftText.setText(ViewUtils.newBuilder("Fleet : ").append(items.get(position).getFleet()).append("-").append(items.get(position).getChangeshift()).toString());
        changeShiftViewHolder.fleetText.setText(ViewUtils.newBuilder("Fleet :        ").append(items.get(position).getFleet()).toString());

        ClsTransportRouteChangeShift item = items.get(position);
        // Every row gets this listener; the master layout listener below is added only in MENU
        // mode.
        holder.itemView.setOnClickListener(new ChangeShiftClickListener(this, listener, item));
        if(mode.equals("MENU")){
            changeShiftViewHolder.masterLayout.setOnClickListener(new OpenChangeShiftListener(this, position));
        }
    }

    /**
     * An empty callback type; ChangeShiftClickListener only checks whether an instance is present.
     */
    public interface OnChangeShiftClickListener {
    }

    public class ChangeShiftViewHolder extends RecyclerView.ViewHolder {
        public TextView updateAtText;
        public TextView shiftText;
        public TextView changeShiftText;
        public TextView fleetText;
        public LinearLayout masterLayout;

        public ChangeShiftViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.getContext();
            masterLayout = itemView.findViewById(R.id.lnr_master);
            updateAtText = itemView.findViewById(R.id.txt_updateat);
            shiftText = itemView.findViewById(R.id.txt_shift);
            changeShiftText = itemView.findViewById(R.id.txt_change_shift);
            fleetText = itemView.findViewById(R.id.txt_fleet);
        }
    }
}
