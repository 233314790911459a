/*
 * Shows koord action rows in a RecyclerView and lets them be searched. koords is what the list
 * shows and koordsFull is the source for every search; both start as the list passed to the
 * constructor. onBindViewHolder reads koords by position. KoordFilter builds a match list from
 * koordsFull in performFiltering and swaps it into koords in publishResults, followed by a full
 * refresh. Searching never changes koordsFull, so clearing the query brings back every row.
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
import com.calnovik.general.model.ClsListActionKoord;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class KoordAdapter extends RecyclerView.Adapter implements Filterable {
    public List<ClsListActionKoord> koords, koordsFull;
    public Context context;

    public KoordAdapter(Context ctx, List<ClsListActionKoord> koords) {
        this.context = ctx;
        this.koords = koords;
        // Both fields point at one list object, so changes the caller makes to it show in both
        // until the first filter result replaces koords.
        this.koordsFull = koords;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_wos_act_koord, parent, false);
        return new KoordViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        KoordViewHolder koordViewHolder = (KoordViewHolder) holder;

        koordViewHolder.codeText.setText(koords.get(position).getCn_loader() + " - " + koords.get(position).getShift());

        koordViewHolder.dataText.setText(koords.get(position).getGl_fleet_nrp() + " - " +
                koords.get(position).getGl_fleet_nama());

        // Both branches set the background and the visibility, because a recycled holder keeps
        // whatever an earlier row left on it.
        if (koords.get(position).getStatus() == 0) {
            koordViewHolder.indicator.setBackgroundResource(R.drawable.background17);
            koordViewHolder.dataText.setVisibility(View.GONE);
        } else {
            koordViewHolder.indicator.setBackgroundResource(R.drawable.background16);
            koordViewHolder.dataText.setVisibility(View.VISIBLE);
        }

        // A new listener is made on each bind with this bind's position; after a filter the full
        // refresh rebinds rows, so the listener gets the position in the new list.
        koordViewHolder.masterLayout.setOnClickListener(new KoordClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        return koords.size();
    }

    @Override
    public Filter getFilter() {
        return new KoordFilter(this);
    }

    public class KoordViewHolder extends RecyclerView.ViewHolder {
        public TextView codeText, dataText;
        public LinearLayout masterLayout;
        public View indicator;

        public KoordViewHolder(final View itemView) {
            super(itemView);

            Context context = itemView.getContext();

            codeText = itemView.findViewById(R.id.kode_unit);
            dataText = itemView.findViewById(R.id.data_);
            masterLayout = itemView.findViewById(R.id.lnr_master);
            indicator = itemView.findViewById(R.id.v_indicator);

        }

    }

    public class KoordFilter extends Filter {
        private final KoordAdapter adapter;

        public KoordFilter(KoordAdapter adap) {
            super();
            this.adapter = adap;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            String queue = constraint.toString();

            // if queue empty
            List<ClsListActionKoord> result;
            // An empty query hands back koordsFull itself rather than a copy, so every row
            // returns.
            if (queue.isEmpty()) {
                result = adapter.koordsFull;
            } else {
                List<ClsListActionKoord> filteredList = new ArrayList<>();
                for (ClsListActionKoord koord : adapter.koordsFull) {
                    // When shift, NRP and name are all present, a row matches if the query appears
                    // in loader, shift, NRP or name; if any is empty, only the loader is tested.
                    // Both sides are lower-cased, so query "ex" matches loader "EX1200".
                    if (!TextUtils.isEmpty(koord.getShift()) &&
                            !TextUtils.isEmpty(koord.getGl_fleet_nrp()) &&
                            !TextUtils.isEmpty(koord.getGl_fleet_nama())) {
                        if (koord.getCn_loader().toLowerCase().contains(queue.toLowerCase()) ||
                                koord.getShift().toLowerCase().contains(queue.toLowerCase()) ||
                                koord.getGl_fleet_nrp().toLowerCase().contains(queue.toLowerCase()) ||
                                koord.getGl_fleet_nama().toLowerCase().contains(queue.toLowerCase())) {
                            filteredList.add(koord);
                        }
                    } else {
                        if (koord.getCn_loader().toLowerCase().contains(queue.toLowerCase())) {
                            filteredList.add(koord);
                        }
                    }
                }
                // koords is set only in publishResults, on the UI thread.
                result = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // notifyDataSetChanged makes every visible row rebind against the new list.
            adapter.koords = (ArrayList) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
