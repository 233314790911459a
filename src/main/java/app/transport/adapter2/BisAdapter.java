/*
 * Shows a list of bus trip records in a RecyclerView and narrows it with a text search. The
 * adapter keeps two list references: allItems, the full set given to the constructor, and items,
 * the list currently shown, and both start as the same list. BisFilter builds a new matching list
 * from allItems in performFiltering, which Android's Filter runs off the UI thread. publishResults
 * then swaps that list into items and refreshes the whole view. onBindViewHolder reads items by
 * position, colours each row by whether its trip date is tomorrow, and attaches two click
 * listeners to each row.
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
import app.util.DateFormatter;

import com.calnovik.general.mtbu.bis.model.ClsVwTransportTrans;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BisAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * The list rows are drawn from; it is replaced on each filter publish, so a position is only
     * meaningful against its current value.
     */
    public List<ClsVwTransportTrans> items;
    /**
     * The unfiltered source that every search starts from; an empty pattern sets items back to
     * this same reference.
     */
    public List<ClsVwTransportTrans> allItems;
    public Context context;
    /**
     * Overwritten on every onCreateViewHolder call, so it holds only the most recently inflated
     * row.
     */
    public View rootView;

    public BisAdapter(Context context, List<ClsVwTransportTrans> _items){
        this.context = context;
        items = _items;
        allItems = _items;
    }

    @Override
    public Filter getFilter() {
        // A new filter object is returned on each call; it holds no state besides the adapter
        // reference.
        return new BisFilter(this);
    }

    public static class BisFilter extends Filter {
        private final BisAdapter adapter;

        public BisFilter(BisAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // constraint must be non-null, since toString is called on it directly.
            final String filterPattern = constraint.toString();
            final List<ClsVwTransportTrans> resultList;
            // An empty pattern skips the scan and shows the full list unchanged.
            if (filterPattern.isEmpty()) {
                resultList = adapter.allItems;
            } else {
                final List<ClsVwTransportTrans> filteredList = new ArrayList<>();
                for (final ClsVwTransportTrans item : adapter.allItems) {
                    if (!TextUtils.isEmpty(item.getBis()) && !TextUtils.isEmpty(item.getDari()) && !TextUtils.isEmpty(item.getTujuan())) {
                        // Matching is a case-insensitive substring test on bus, origin or
                        // destination; pattern "ab" keeps a row whose bus is "XAB1", because
                        // "xab1" contains "ab".
                        if (item.getBis().toLowerCase().contains(filterPattern.toLowerCase()) || item.getDari().toLowerCase().contains(filterPattern.toLowerCase()) || item.getTujuan().toLowerCase().contains(filterPattern.toLowerCase()) || item.getBis().toLowerCase().contains(filterPattern.toLowerCase())) {
                            filteredList.add(item);
                        }
                    } else {
                        // This branch runs when any of the three fields is empty, and an empty
                        // string matches nothing unless the pattern is also empty; a null field
                        // matches nothing.
                        if ((!TextUtils.isEmpty(item.getBis()) && item.getBis().toLowerCase().contains(filterPattern.toLowerCase())) || (!TextUtils.isEmpty(item.getDari()) && item.getDari().toLowerCase().contains(filterPattern.toLowerCase())) || (!TextUtils.isEmpty(item.getTujuan()) && item.getTujuan().toLowerCase().contains(filterPattern.toLowerCase()))) {
                            filteredList.add(item);
                        }
                    }
                }
                // items is set only in publishResults, on the UI thread.
                resultList = filteredList;
            }
            final FilterResults filterResults = new FilterResults();
            filterResults.values = resultList;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Replacing items and then notifying the whole adapter redraws every visible row
            // against the new list and its positions.
            adapter.items = (ArrayList<ClsVwTransportTrans>) results.values;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // A null list is shown as zero rows, so no binding happens.
        if(items != null){
            count = items.size();
        }
        return count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        rootView = ViewUtils.inflateLayout(parent, R.layout.rv_transport_my_book, parent,false);
        return new BisViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BisViewHolder bisViewHolder = ((BisViewHolder)holder);

        // Tomorrow is now plus one calendar day; Calendar rolls the month and year, so the 31st of
        // a 31-day month becomes the 1st of the next month.
        Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_MONTH, 1);

        // Trips dated tomorrow get the green indicator, all others the red one
        String dateString = DateFormatter.format(cal.getTime(), "yyyyMMdd");
        // Exact string equality, so the trip date must be non-null and stored in the same yyyyMMdd
        // form to match; any other form always shows the red indicator.
        if(items.get(position).getTanggal().equals(dateString)){
            // Both indicators are set in each branch because a recycled holder keeps the
            // visibility left by its previous row.
            bisViewHolder.greenIndicator.setVisibility(View.VISIBLE);
            bisViewHolder.redIndicator.setVisibility(View.GONE);
        }else{
            bisViewHolder.greenIndicator.setVisibility(View.GONE);
            bisViewHolder.redIndicator.setVisibility(View.VISIBLE);
        }

        // Date and departure time joined with " - "; a null part appears as "null" through string
        // concatenation.
        bisViewHolder.timeText.setText(items.get(position).getTanggal() +" - "+items.get(position).getJamberangkat());
        bisViewHolder.busSeatText.setText(ViewUtils.newBuilder("Bis: ").append(items.get(position).getBis()).append(" - Seat: ").append(items.get(position).getKursi_no()).toString());
        bisViewHolder.destinationText.setText(items.get(position).getDari() +" - "+items.get(position).getTujuan());
        bisViewHolder.capacityText.setText(items.get(position).getKapasitas());
        bisViewHolder.bookedText.setText(items.get(position).getTerisi());
        bisViewHolder.remainingText.setText(items.get(position).getSisa());
        bisViewHolder.driverText.setText(ViewUtils.newBuilder("Driver : ").append(items.get(position).getDriver_nrp()).append(" - ").append(items.get(position).getDriver_nama()).toString());

        // The master layout gets its own listener built from the row position, separate from the
        // whole-row listener below, which is given the item itself.
        bisViewHolder.masterLayout.setOnClickListener(new BookingDetailClickListener(this, position));

        ClsVwTransportTrans item = items.get(position);
        // A fresh listener is set on every bind, so a recycled holder never keeps the item of the
        // row it showed before.
        holder.itemView.setOnClickListener(new TransportCallbackClickListener(this, null, item));
    }

    public interface OnBisClickListener {
        void onItemClick(ClsVwTransportTrans item);
    }

    /**
     * Looks up each row view once, when the holder is created, so binding only has to set values.
     */
    public class BisViewHolder extends RecyclerView.ViewHolder {
        public TextView timeText;
        public TextView busSeatText;
        public TextView destinationText;
        public TextView bookedText;
        public TextView remainingText;
        public TextView driverText;
        public TextView capacityText;
        public LinearLayout masterLayout;
        public View greenIndicator;
        public View redIndicator;

        public BisViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.getContext();
            timeText = itemView.findViewById(R.id.txt_waktu);
            busSeatText = itemView.findViewById(R.id.txt_bus_seat);
            destinationText = itemView.findViewById(R.id.txt_tujuan);
            capacityText = itemView.findViewById(R.id.txt_kapasitas);
            bookedText = itemView.findViewById(R.id.txt_terisi);
            remainingText = itemView.findViewById(R.id.txt_sisa);
            driverText = itemView.findViewById(R.id.txt_driver);
            greenIndicator = itemView.findViewById(R.id.v_indicator_hijau);
            redIndicator = itemView.findViewById(R.id.v_indicator_merah);
            masterLayout = itemView.findViewById(R.id.lnr_master);
        }
    }
}
