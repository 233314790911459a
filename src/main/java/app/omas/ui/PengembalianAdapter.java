/*
 * Shows returned-item records as RecyclerView rows and filters them by typed text. items holds the
 * full list and filteredItems the rows currently shown; both start as the same list. getItemCount
 * and binding read filteredItems, and PengembalianFilter rebuilds filteredItems from items on each
 * query. Each row shows NRP and name, a note, and a received or not-received label with a green or
 * red indicator chosen by the record's status flag.
 */
package app.omas.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.omas.activity.ListPengembalianOmas;
import com.calnovik.omas.model.ClsOPAPengembalian;
import com.calnovik.onepama.omas.R;

import java.util.ArrayList;
import java.util.List;

public class PengembalianAdapter extends RecyclerView.Adapter implements Filterable {

    public String label;
    public List<ClsOPAPengembalian> items, filteredItems;
    /**
     * Holds the most recently inflated row view; each onCreateViewHolder call replaces it.
     */
    public View v;

    public PengembalianAdapter(List<ClsOPAPengembalian> items, String label, PengembalianListener listener) {
        new ListPengembalianOmas();
        // Both fields get the same reference, so until the first filter result they point at the
        // caller's list and changes to it show directly.
        this.filteredItems = items;
        this.items = items;
        this.label = label;
    }

    @Override
    public Filter getFilter() {
        // A new filter object is built on each call, and it writes its results back into this
        // adapter.
        return new PengembalianFilter(this);
    }

    @Override
    public int getItemCount() {
        // A null filtered list counts as empty, so the view shows no rows.
        return (filteredItems != null) ? filteredItems.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        PengembalianViewHolder holder = (PengembalianViewHolder) viewHolder;

        // The status flag picks the label and the visible indicator. Both branches set every view,
        // so a recycled row never keeps the other state.
        if (filteredItems.get(position).getStatus()) {
            holder.fleetText.setText(filteredItems.get(position).getNrp() + " - " + filteredItems.get(position).getNama());
            holder.pitText.setText(filteredItems.get(position).getKeterangan());
            holder.pitsText.setText("Sudah diterima team IT");
            holder.greenIndicator.setVisibility(View.VISIBLE);
            holder.redIndicator.setVisibility(View.GONE);
        } else {
            holder.fleetText.setText(filteredItems.get(position).getNrp() + " - " + filteredItems.get(position).getNama());
            holder.pitText.setText(filteredItems.get(position).getKeterangan());
            holder.pitsText.setText("belum diterima team IT");
            holder.greenIndicator.setVisibility(View.GONE);
            holder.redIndicator.setVisibility(View.VISIBLE);
        }
        // Tapping a row hands this adapter and the bind-time index to
        // PengembalianItemClickListener.
        holder.container.setOnClickListener(new PengembalianItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        v = ViewUtils.inflateLayout(parent, R.layout.rv_list_pengembalian_omas, parent, false);
        return new PengembalianViewHolder(v);
    }

    public class PengembalianViewHolder extends RecyclerView.ViewHolder {

        public TextView fleetText, pitText, pitsText;
        public LinearLayout container;
        public View redIndicator, greenIndicator;

        public PengembalianViewHolder(final View itemView) {
            super(itemView);
            itemView.getContext();

            fleetText = itemView.findViewById(R.id.txt_fleet);
            pitText = itemView.findViewById(R.id.txt_pit);
            pitsText = itemView.findViewById(R.id.txt_pits);
            container = itemView.findViewById(R.id.lnr);
            redIndicator = itemView.findViewById(R.id.v_indicatormerah);
            greenIndicator = itemView.findViewById(R.id.v_indicatorhijau);
        }

    }

    /**
     * Static, so it reaches the adapter through its own field rather than an implicit outer
     * instance.
     */
    public static class PengembalianFilter extends Filter {

        public final PengembalianAdapter adapter;

        public PengembalianFilter(PengembalianAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            String charString = constraint.toString();
            List<ClsOPAPengembalian> result;
            // An empty query restores the full list instead of filtering.
            if (charString.isEmpty()) {
                result = adapter.items;
            } else {
                List<ClsOPAPengembalian> filteredList = new ArrayList<>();
                for (ClsOPAPengembalian row : adapter.items) {
                    // Rows with an empty NRP are matched on name and note only; the others can
                    // also match on NRP.
                    if (!TextUtils.isEmpty(row.getNrp())) {
                        if (row.getNrp().toLowerCase().contains(charString.toLowerCase()) || row.getNama().toLowerCase().contains(charString.toLowerCase())
                                || row.getKeterangan().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    } else {
                        if (row.getNama().toLowerCase().contains(charString.toLowerCase())
                                || row.getKeterangan().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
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
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread; it replaces the shown list and redraws every row.
            adapter.filteredItems = (ArrayList<ClsOPAPengembalian>) results.values;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Accepted by the constructor; it declares no methods.
     */
    public interface PengembalianListener {
    }
}
