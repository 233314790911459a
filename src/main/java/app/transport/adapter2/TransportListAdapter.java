/*
 * Lists ClsVwTransportTrans trips in a RecyclerView and filters them by text. Rows are bound from
 * items, while allItems keeps the list given to the constructor. TransportFilter searches
 * allItems, and its publishResults swaps the result into items and redraws. Tapping a row's master
 * layout opens TransportDetailReview through TransportReviewClickListener with that trip's fields.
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

import com.calnovik.general.mtbu.bis.model.ClsVwTransportTrans;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class TransportListAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Receives the trip a row was bound to; TransportItemClickListener makes the call.
     */
    public interface OnTransportClickListener {
        void onItemClick(ClsVwTransportTrans trans);
    }

    public Context context;
    /**
     * Assigned only in the constructor, so every filter pass searches the original list even after
     * items is replaced.
     */
    public List<ClsVwTransportTrans> allItems;
    public List<ClsVwTransportTrans> items;

    /**
     * Holds only the view from the latest onCreateViewHolder call.
     */
    public View rowView;

    public TransportListAdapter(Context context, List<ClsVwTransportTrans> items) {
        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_transport_my_book, parent, false);
        return new TransportViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder0, final int position) {
        TransportViewHolder holder = (TransportViewHolder) holder0;
        // Plain string concatenation is used here, so a null tanggal or jamberangkat appears as
        // the text "null".
        holder.timeText.setText(items.get(position).getTanggal() + " - " + items.get(position).getJamberangkat());
        holder.busSeatText.setText(ViewUtils.newBuilder("Bis: ").append(items.get(position).getBis()).toString());
        holder.destinationText.setText(items.get(position).getDari() + " - " + items.get(position).getTujuan());
        // getKapasitas, getTerisi and getSisa are converted with toString, so a null value in any
        // of them throws while binding.
        holder.capacityText.setText(items.get(position).getKapasitas().toString());
        holder.filledText.setText(items.get(position).getTerisi().toString());
        holder.remainingText.setText(items.get(position).getSisa().toString());
        // The driver line appends the driver nrp and name after a fixed prefix, separated by " -
        // ".
        holder.driverText.setText(ViewUtils.newBuilder("Driver : ").append(items.get(position).getDriver_nrp()).append(" - ").append(items.get(position).getDriver_nama()).toString());

        ClsVwTransportTrans trans = items.get(position);
        // The listener goes on rowView, which holds the latest view created by onCreateViewHolder,
        // and it is given no callback.
        rowView.setOnClickListener(new TransportItemClickListener(this, null, trans));

        // The review listener captures the position at bind time and reads items again when
        // clicked.
        holder.masterLayout.setOnClickListener(new TransportReviewClickListener(this, position));
    }

    @Override
    public int getItemCount()  {
        return items != null ? items.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new TransportFilter(this);
    }

    public class TransportViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout masterLayout;
        public TextView timeText;
        public TextView busSeatText;
        public TextView destinationText;
        public TextView capacityText;
        public TextView filledText;
        public TextView remainingText;
        public TextView driverText;

        public TransportViewHolder(View itemView) {
            super(itemView);
            final Context context = itemView.getContext();
            masterLayout = itemView.findViewById(R.id.lnr_master);
            timeText = itemView.findViewById(R.id.txt_waktu);
            busSeatText = itemView.findViewById(R.id.txt_bus_seat);
            destinationText = itemView.findViewById(R.id.txt_tujuan);
            capacityText = itemView.findViewById(R.id.txt_kapasitas);
            filledText = itemView.findViewById(R.id.txt_terisi);
            remainingText = itemView.findViewById(R.id.txt_sisa);
            driverText = itemView.findViewById(R.id.txt_driver);
        }
    }

    public class TransportFilter extends Filter {
        final TransportListAdapter adapter;
        public TransportFilter(TransportListAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // A null constraint throws here because toString is called on it.
            String charString = constraint.toString();
            List<ClsVwTransportTrans> result;
            if (charString.isEmpty()) {
                // performFiltering runs off the main thread, so adapter.items is only swapped
                // in publishResults.
                result = adapter.allItems;
            } else {
                // Each non-empty query builds a new ArrayList, which satisfies the ArrayList cast
                // in publishResults; an empty query passes allItems through, so allItems must also
                // be an ArrayList.
                ArrayList<ClsVwTransportTrans> filteredList = new ArrayList<>();
                for (ClsVwTransportTrans transport : adapter.allItems) {
                    ClsVwTransportTrans item = (ClsVwTransportTrans) transport;
                    // When bus, origin and destination are all non-empty, the match also checks
                    // departure time. A null departure time is treated as no match.
                    if (!TextUtils.isEmpty(item.getBis()) && !TextUtils.isEmpty(item.getDari()) && !TextUtils.isEmpty(item.getTujuan())) {
                        // Case-insensitive substring match against bis, dari, tujuan or
                        // jamberangkat, so the query "07" matches jamberangkat "07:00" even when
                        // no other field contains it.
                        if (item.getBis().toLowerCase().contains(charString.toLowerCase()) ||
                                item.getDari().toLowerCase().contains(charString.toLowerCase()) ||
                                item.getTujuan().toLowerCase().contains(charString.toLowerCase()) ||
                                item.getBis().toLowerCase().contains(charString.toLowerCase()) ||
                                (item.getJamberangkat() != null && item.getJamberangkat().toLowerCase().contains(charString.toLowerCase()))) {
                            filteredList.add(item);
                        }
                    } else {
                        // A null field among the three is treated as no match. Only empty strings
                        // get through this branch.
                        if ((item.getBis() != null && item.getBis().toLowerCase().contains(charString.toLowerCase())) ||
                                (item.getDari() != null && item.getDari().toLowerCase().contains(charString.toLowerCase())) ||
                                (item.getTujuan() != null && item.getTujuan().toLowerCase().contains(charString.toLowerCase()))) {
                            // Reached when at least one of bis, dari or tujuan is null or empty
                            // but another non-null one contains the query; for example, bis "B1"
                            // with an empty tujuan matches "b1". jamberangkat is not checked in
                            // this branch.
                            filteredList.add((ClsVwTransportTrans) transport);
                        }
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
            // notifyDataSetChanged rebinds every visible row against the swapped list.
            adapter.items = (ArrayList<ClsVwTransportTrans>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }
}
