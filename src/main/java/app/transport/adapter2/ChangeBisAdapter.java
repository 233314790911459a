/*
 * Shows ClsTransportGantiBis records in a RecyclerView and filters them by text. Rows are bound
 * from items, while the filter searches allItems; both start as the same list reference, and
 * ChangeBisFilter then replaces items with either allItems or a newly built list. Each bound row
 * gets a ChangeBisItemClickListener on its root view. In "MENU" mode, the row's master layout also
 * gets a ChangeBisClickListener, which opens TransportUpdateGantiBis for that position.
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

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.bis.model.ClsTransportGantiBis;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class ChangeBisAdapter extends RecyclerView.Adapter implements Filterable {

    public interface ChangeBisCallback {
    }

    public Context context;

    /**
     * allItems is assigned only in the constructor, so every filter pass searches the original
     * list even after items has been replaced.
     */
    public List<ClsTransportGantiBis> allItems;
    public List<ClsTransportGantiBis> items;

    /**
     * Compared against "MENU" on each bind; because equals is called on mode itself, mode must not
     * be null.
     */
    public String mode;
    public ChangeBisCallback callback;
    public View rowView;

    public ChangeBisAdapter(String mode, Context context, List<ClsTransportGantiBis> items, ChangeBisCallback callback) {
        this.items = items;
        this.allItems = items;
        this.mode = mode;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_transport_ganti_bis, parent, false);
        return new ChangeBisViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder0, final int position) {
        ChangeBisViewHolder holder = (ChangeBisViewHolder) holder0;
        // Each label is a fixed prefix with item fields appended through the builder from
        // ViewUtils.newBuilder; the padding spaces inside the prefixes appear on screen.
        holder.updatedAtText.setText(ViewUtils.newBuilder("Update At : ").append(items.get(position).getTanggal()).toString());
        holder.shiftText.setText(ViewUtils.newBuilder("Shift :        ").append(items.get(position).getShift()).toString());
        // The fleet line joins bis and changeshift with a hyphen, so bis "B12" and changeshift "2"
        // show as "Fleet : B12-2".
        holder.changeShiftText.setText(ViewUtils.newBuilder("Fleet : ").append(items.get(position).getBis()).append("-").append(items.get(position).getChangeshift()).toString());
        holder.fleetText.setText(ViewUtils.newBuilder("Bis :        ").append(items.get(position).getBis()).toString());

        ClsTransportGantiBis bis = items.get(position);
        // The check listener goes onto the bound row. With a null callback, clicking that
        // row throws.
        holder.itemView.setOnClickListener(new ChangeBisItemClickListener(this, callback, bis));

        if(mode.equals("MENU")) {
            // The position captured here indexes items, which after filtering is the filtered list
            // rather than allItems.
            holder.masterLayout.setOnClickListener(new ChangeBisClickListener(this, position));
        }
    }

    @Override
    public int getItemCount()  {
        return items != null ? items.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new ChangeBisFilter(this);
    }

    public class ChangeBisViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout masterLayout;
        public TextView updatedAtText;
        public TextView shiftText;
        public TextView changeShiftText;
        public TextView fleetText;

        public ChangeBisViewHolder(View itemView) {
            super(itemView);
            final Context context = itemView.getContext();
            masterLayout = itemView.findViewById(R.id.lnr_master);
            updatedAtText = itemView.findViewById(R.id.txt_updateat);
            shiftText = itemView.findViewById(R.id.txt_shift);
            changeShiftText = itemView.findViewById(R.id.txt_change_shift);
            fleetText = itemView.findViewById(R.id.txt_fleet);
        }
    }

    public class ChangeBisFilter extends Filter {
        final ChangeBisAdapter adapter;
        public ChangeBisFilter(ChangeBisAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // A null constraint throws here because toString is called on it.
            String charString = constraint.toString();
            List<ClsTransportGantiBis> result;
            // An empty query passes back the allItems reference itself, not a copy.
            if (charString.isEmpty()) {
                result = adapter.allItems;
            } else {
                ArrayList<ClsTransportGantiBis> filteredList = new ArrayList<>();
                for (ClsTransportGantiBis item: adapter.allItems ) {
                    if (!TextUtils.isEmpty(item.getBis()) && !TextUtils.isEmpty(item.getShift())) {
                        // Case-insensitive substring test on bis or shift, so the query "a1"
                        // matches bis "A12".
                        if (item.getBis().toLowerCase().contains(charString.toLowerCase()) ||
                                item.getShift().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }else{
                        // Entries without bus or shift are always kept
                        filteredList.add(item);
                    }

                }
                result = filteredList;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // This cast needs filterResults.values to be an ArrayList; for an empty query that
            // value is allItems, so allItems of any other List type throws ClassCastException
            // here.
            adapter.items = (ArrayList<ClsTransportGantiBis>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }
}
