/*
 * Lists fatigue-prediction follow-up items, one ClsFTWFollowUpPrediksiFatigue per row, with a red
 * or green indicator, an "nrp - name )" label, a detail line and a day, month and year taken from
 * tanggal. The detail line joins the first three characters of shift with lokasi, fleet and unit
 * separated by " | ", so a shift shorter than three characters throws
 * StringIndexOutOfBoundsException. allItems is the full list and visibleItems the shown one;
 * FatigueFilter narrows visibleItems by nrp or name. Rows carry a FollowUpClickListener on rowView
 * and a PrediksiReviewClickListener with the bound position on the master layout.
 */
package app.ui.list;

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

import com.calnovik.general.model.ClsFTWFollowUpPrediksiFatigue;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class PrediksiFollowUpAdapter extends RecyclerView.Adapter<
        PrediksiFollowUpAdapter.FatigueViewHolder> implements Filterable {

    /**
     * Indexed by onBindViewHolder positions; it is the same list as allItems until a non-empty
     * filter runs.
     */
    public List<ClsFTWFollowUpPrediksiFatigue> visibleItems;
    public FatigueListener listener;
    public Context context;
    public List<ClsFTWFollowUpPrediksiFatigue> allItems;
    /**
     * The view from the latest onCreateViewHolder call, replaced on each inflation.
     */
    public View rowView;

    /** Interface for click events */
    public interface FatigueListener {
    }

    public PrediksiFollowUpAdapter(Context context, List<ClsFTWFollowUpPrediksiFatigue> items,
                                   FatigueListener listener) {
        this.context = context;
        this.visibleItems = items;
        this.allItems = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FatigueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_list_followup_fatigue, parent, false);
        return new FatigueViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull FatigueViewHolder holder, int position) {
        // Set indicator visibility based on followup_date
        if (visibleItems.get(position).getFollowup_date() == null) {
            // Exactly one indicator shows: red while no follow-up date is set, green once one is.
            holder.redIndicator.setVisibility(View.VISIBLE);
            holder.greenIndicator.setVisibility(View.GONE);
        } else {
            holder.redIndicator.setVisibility(View.GONE);
            holder.greenIndicator.setVisibility(View.VISIBLE);
        }

        // Set PIT/name text
        if (visibleItems.get(position).getNama().length() >= 10) {
            // Names of 10 or more characters are cut to their first 10, e.g. a 12-character name
            // keeps characters 0 to 9 and gives "nrp - <10 chars> )"; a 9-character name is shown
            // whole. A null name throws here.
            holder.pitText.setText(ViewUtils.newBuilder("")
                    .append(visibleItems.get(position).getNrp())
                    .append(" - ")
                    .append(visibleItems.get(position).getNama().substring(0, 10))
                    .append(" )").toString());
        } else {
            holder.pitText.setText(ViewUtils.newBuilder("")
                    .append(visibleItems.get(position).getNrp())
                    .append(" - ")
                    .append(visibleItems.get(position).getNama())
                    .append(" )").toString());
        }

        // Set detail text
        holder.dateText.setText(visibleItems.get(position).getShift().substring(0, 3) +
                " | " + visibleItems.get(position).getLokasi() +
                " | " + visibleItems.get(position).getFleet() +
                " | " + visibleItems.get(position).getUnit());

        // Set click listener for item
        ClsFTWFollowUpPrediksiFatigue item = visibleItems.get(position);
        rowView.setOnClickListener(new FollowUpClickListener(this, listener, item));

        // Set date components
        holder.dayText.setText(DateFormatter.format("", "dd",
                visibleItems.get(position).getTanggal()));
        // The same tanggal is formatted three times, with the patterns dd, MMM and yyyy, to fill
        // the day, month and year views.
        holder.monthText.setText(DateFormatter.format("", "MMM",
                visibleItems.get(position).getTanggal()));
        holder.yearText.setText(DateFormatter.format("", "yyyy",
                visibleItems.get(position).getTanggal()));

        // Set click listener for item again, replacing the first one
        rowView.setOnClickListener(new FollowUpClickListener(this, listener,
                visibleItems.get(position)));

        // Captures the position at bind time, an index into visibleItems.
        holder.masterLayout.setOnClickListener(new PrediksiReviewClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return visibleItems != null ? visibleItems.size() : 0;
    }

    public class FatigueViewHolder extends RecyclerView.ViewHolder {
        public TextView pitText;
        public LinearLayout masterLayout;
        public View greenIndicator;
        public View redIndicator;
        public TextView dayText;
        public TextView monthText;
        public TextView yearText;
        public TextView dateText;

        public FatigueViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            TextView fleetText = itemView.findViewById(R.id.txt_fleet);
            pitText = itemView.findViewById(R.id.txt_pit);
            masterLayout = itemView.findViewById(R.id.rv_master);
            greenIndicator = itemView.findViewById(R.id.v_indicatorhijau);
            redIndicator = itemView.findViewById(R.id.v_indicatormerah);
            dayText = itemView.findViewById(R.id.tv_tgl);
            monthText = itemView.findViewById(R.id.tv_bln);
            yearText = itemView.findViewById(R.id.tv_thn);

            // Looked up but not used
            TextView nameText = itemView.findViewById(R.id.txt_nama);
            TextView nrpText = itemView.findViewById(R.id.txt_nrp);
            TextView shiftText = itemView.findViewById(R.id.txt_shift);
            TextView unitText = itemView.findViewById(R.id.txt_unit);

            pitText = itemView.findViewById(R.id.txt_pit); // Duplicate
            // dateText receives the shift, location, fleet and unit detail line, not a date.
            dateText = itemView.findViewById(R.id.txt_date);
        }
    }

    @Override
    public Filter getFilter() {
        // Builds a new filter on every call.
        return new FatigueFilter(this);
    }

    /** Filter implementation for searching */
    public class FatigueFilter extends Filter {

        private final PrediksiFollowUpAdapter adapter;

        public FatigueFilter(PrediksiFollowUpAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            String query = charSequence.toString();
            if (query.isEmpty()) {
                // An empty query shows the full list again by sharing allItems.
                adapter.visibleItems = adapter.allItems;
            } else {
                ArrayList<ClsFTWFollowUpPrediksiFatigue> filteredList = new ArrayList<>();
                for (ClsFTWFollowUpPrediksiFatigue item : adapter.allItems) {
                    // An item with an empty or null nrp is matched on nama alone; otherwise nrp or
                    // nama may match, e.g. query "12" keeps nrp "0123". A null nama throws in
                    // either path.
                    if (TextUtils.isEmpty(item.getNrp())) {
                        if (item.getNama().toLowerCase().contains(query.toLowerCase())) {
                            filteredList.add(item);
                        }
                    } else if (item.getNrp().toLowerCase().contains(query.toLowerCase()) ||
                            item.getNama().toLowerCase().contains(query.toLowerCase())) {
                        filteredList.add(item);
                    }
                }
                // Set on the filter's worker thread, then set again from the results in
                // publishResults.
                adapter.visibleItems = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = adapter.visibleItems;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The cast needs allItems to be an ArrayList, as an empty query hands that list
            // through unchanged.
            adapter.visibleItems = (ArrayList<ClsFTWFollowUpPrediksiFatigue>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }
}
