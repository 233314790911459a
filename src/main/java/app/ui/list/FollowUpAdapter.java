/*
 * RecyclerView adapter listing ClsFTWFollowUpPrediksiBandara records with name, unit, fatigue
 * remark, a split date and a green or red indicator. visibleItems drives counting and binding,
 * while originalItems keeps the full list. FollowUpFilter searches originalItems by NRP or name,
 * swaps the result list into visibleItems and calls notifyDataSetChanged. Each bound row gets a
 * PredictionClickListener on the row view and a FollowupClickListener on its master layout.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.text.TextUtils;
import java.util.ArrayList;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.DateFormatter;

import com.calnovik.general.model.ClsFTWFollowUpPrediksiBandara;
import com.calnovik.onepama.general.R;

import java.util.List;

public class FollowUpAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Rows shown; getItemCount accepts null here and then reports zero rows.
     */
    public List<ClsFTWFollowUpPrediksiBandara> visibleItems;
    /**
     * Full list the filter searches; filtering replaces visibleItems but never this field.
     */
    public List<ClsFTWFollowUpPrediksiBandara> originalItems;
    public View rowView;
    public Context context;

    public FollowUpListener listener;

    public interface FollowUpListener {

        void onItemClick(ClsFTWFollowUpPrediksiBandara item);
    }

    public FollowUpAdapter(Context context, List<ClsFTWFollowUpPrediksiBandara> items, FollowUpListener listener) {
        this.context = context;
        this.visibleItems = items;
        this.originalItems = items;
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        return new FollowUpFilter(this);
    }

    @Override
    public int getItemCount() {
        if (visibleItems != null){
            return visibleItems.size();
        }
        else {
            return  0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final FollowUpViewHolder predictionHolder = (FollowUpViewHolder) holder;

        // A null follow-up time shows red; any non-null value, even an empty string, shows green.
        if (visibleItems.get(position).getFollowup_at() == null) {
            predictionHolder.greenIndicator.setVisibility(View.GONE);
            predictionHolder.redIndicator.setVisibility(View.VISIBLE);

        } else {
            predictionHolder.greenIndicator.setVisibility(View.VISIBLE);
            predictionHolder.redIndicator.setVisibility(View.GONE);
        }

            // e.g. NRP "100" and name "Ani" give "100 - Ani"; a null part prints as "null".
            predictionHolder.nameText.setText(visibleItems.get(position).getNrp() +" - "+ visibleItems.get(position).getNama());
            predictionHolder.unitText.setText(visibleItems.get(position).getUnit());
        predictionHolder.remarkText.setText(visibleItems.get(position).getFatigue());

        // The click listener goes on this holder's own row view. The same call repeats below and
        // replaces this one.
        predictionHolder.itemView.setOnClickListener(new PredictionClickListener(this, listener, visibleItems.get(position)));

        // The same stored date is parsed as yyyyMMdd three times and formatted as day, short month
        // name and four-digit year for the three date fields.
        predictionHolder.dayText.setText(DateFormatter.format("yyyyMMdd",
                "dd",visibleItems.get(position).getTanggal()));

        predictionHolder.monthText.setText(DateFormatter.format("yyyyMMdd",
                "MMM",visibleItems.get(position).getTanggal()));

        predictionHolder.yearText.setText(DateFormatter.format("yyyyMMdd",
                "yyyy",visibleItems.get(position).getTanggal()));

        predictionHolder.itemView.setOnClickListener(new PredictionClickListener(this, listener, visibleItems.get(position)));

        // FollowupClickListener gets the position, while PredictionClickListener above gets the
        // item itself.
        predictionHolder.masterLayout.setOnClickListener(new FollowupClickListener(this, position));


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_list_followup_bandara, parent, false);
        return new FollowUpViewHolder(rowView);
    }

    /**
     * Holds the row's text fields, the two indicators and the master layout, each found once when
     * the holder is created.
     */
    public class FollowUpViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText,  unitText, remarkText,  dayText, monthText, yearText;
        public View greenIndicator, redIndicator;
        public LinearLayout masterLayout;

        public FollowUpViewHolder(@NonNull View itemView) {

            super(itemView);

            Context context = itemView.getContext();

            nameText = itemView.findViewById(R.id.txt_nama);
            unitText = itemView.findViewById(R.id.txt_unit);
            remarkText = itemView.findViewById(R.id.txt_keterangan);
            masterLayout = itemView.findViewById(R.id.rv_master);
            greenIndicator = itemView.findViewById(R.id.v_indicatorhijau);
            redIndicator = itemView.findViewById(R.id.v_indicatormerah);
            dayText = itemView.findViewById(R.id.tv_tgl);
            monthText = itemView.findViewById(R.id.tv_bln);
            yearText = itemView.findViewById(R.id.tv_thn);
        }
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the main
     * thread, so only publishResults touches the adapter's displayed list.
     */
    public static class FollowUpFilter extends Filter {
        private final FollowUpAdapter adapter;

        public FollowUpFilter(FollowUpAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {

            // constraint must not be null, since toString is called on it. An empty query returns
            // the originalItems list itself, not a copy.
            String query = constraint.toString();
            List<ClsFTWFollowUpPrediksiBandara> matches;

            if (query.isEmpty()) {
                matches = adapter.originalItems;
            }

            else {

                ArrayList<ClsFTWFollowUpPrediksiBandara> filteredItems = new ArrayList<>();

                for (ClsFTWFollowUpPrediksiBandara item : adapter.originalItems) {

                    // Items with a null or empty NRP match on name only; others match on NRP or
                    // name. Both use a case-insensitive substring test, e.g. query "AN" matches
                    // name "Ani". getNama must not be null.
                    if (TextUtils.isEmpty(item.getNrp())) {

                        if (item.getNama().toLowerCase().contains(query.toLowerCase())) {
                            filteredItems.add(item);
                        }
                    }

                    else {

                        if (item.getNrp().toLowerCase().contains(query.toLowerCase())
                                || item.getNama().toLowerCase().contains(query.toLowerCase())) {
                            filteredItems.add(item);
                        }
                    }
                }

                // Matches go into a new ArrayList, so originalItems keeps every item for the next
                // query.
                matches = filteredItems;
            }

        FilterResults filterResults = new FilterResults();
            filterResults.values=matches;

            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {

            // visibleItems is replaced rather than edited, and the whole list is then redrawn.
            adapter.visibleItems = (ArrayList<ClsFTWFollowUpPrediksiBandara>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
