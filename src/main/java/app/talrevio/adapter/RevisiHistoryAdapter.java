/*
 * Shows revision-history entries in a list and lets them be narrowed by a text query. Rows are
 * bound from items, which the filter replaces with the matching entries. filteredItems keeps the
 * list given to the constructor and is the source every query searches. Each row's status text is
 * coloured from its numeric status, its created timestamp is shown as day-month-year, and empty
 * time fields show a dash.
 */
package app.talrevio.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.model.ClsListHistoryRevisiHrga;

import java.util.ArrayList;
import java.util.List;

public class RevisiHistoryAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Both start as the same list. items is what rows and the count read; filteredItems is never
     * reassigned here and is the full source for filtering.
     */
    public List<ClsListHistoryRevisiHrga> items, filteredItems;
    public Context context;

    public RevisiHistoryAdapter(Context context, List<ClsListHistoryRevisiHrga> items) {
        this.items = items;
        this.filteredItems = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_history_revisi_hrga, parent, false);
        return new RevisiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RevisiViewHolder viewHolder = (RevisiViewHolder) holder;
        // Every branch sets a colour, so a recycled row never keeps the previous entry's colour;
        // 99 and 98 pick approved and rejected, and any other code gets the indicator_kuning
        // colour.
        if (items.get(position).getStatus() == 99) {
            ViewUtils.setTextViewColor(context, R.color.approved, viewHolder.status);
        } else if (items.get(position).getStatus() == 98) {
            ViewUtils.setTextViewColor(context, R.color.rejected, viewHolder.status);
        } else {
            ViewUtils.setTextViewColor(context, R.color.indicator_kuning, viewHolder.status);
        }

        viewHolder.type.setText(items.get(position).getType_revisi());
        // Reformats the created timestamp to dd-MM-yyyy, dropping the time of day.
        viewHolder.tglCreated.setText(DateFormatter.convertDate("yyyy-MM-dd'T'hh:mm:ss", "dd-MM-yyyy", items.get(position).getTgl_created()));
        viewHolder.reason.setText(items.get(position).getReason());

        // TextUtils.isEmpty is true for null as well as "", so a missing start or end time shows
        // as "-".
        if (TextUtils.isEmpty(items.get(position).getDari_jam())) {
            viewHolder.dariJam.setText("-");
        } else {
            viewHolder.dariJam.setText(items.get(position).getDari_jam());
        }

        if (TextUtils.isEmpty(items.get(position).getSampai_jam())) {
            viewHolder.sampaiJam.setText("-");
        } else {
            viewHolder.sampaiJam.setText(items.get(position).getSampai_jam());
        }
        viewHolder.status.setText(items.get(position).getStatus_desc());
    }

    @Override
    public int getItemCount() {
        // Counts items, so after filtering only matching entries are laid out.
        return items.size();
    }

    @Override
    public Filter getFilter() {
        // Returns a new filter on each call; all of them read and write the same adapter.
        return new RevisiFilter(this);
    }

    /**
     * Holds the row's six TextViews, looked up once when the view is inflated and reused on every
     * bind.
     */
    public class RevisiViewHolder extends RecyclerView.ViewHolder {
        public TextView type, tglCreated, reason, dariJam, sampaiJam, status;

        public RevisiViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();

            type = itemView.findViewById(R.id.type_revisi);
            tglCreated = itemView.findViewById(R.id.tgl_created);
            reason = itemView.findViewById(R.id.reason);
            dariJam = itemView.findViewById(R.id.dari_jam);
            sampaiJam = itemView.findViewById(R.id.sampai_jam);
            status = itemView.findViewById(R.id.status);
            LinearLayout lnrDariJam = itemView.findViewById(R.id.lnr_dari_jam);
            LinearLayout lnrSampaiJam = itemView.findViewById(R.id.lnr_sampai_jam);
            LinearLayout lnrLine = itemView.findViewById(R.id.lnr_line);
        }
    }
    public class RevisiFilter extends Filter {
        public final RevisiHistoryAdapter adapter;

        public RevisiFilter(RevisiHistoryAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            // performFiltering runs on the Filter's worker thread, so it only builds a list and
            // leaves adapter.items alone.
            String charString = charSequence.toString();
            List<ClsListHistoryRevisiHrga> result;
            // An empty query returns the full list, undoing any earlier narrowing.
            if (charString.isEmpty()) {
                result = adapter.filteredItems;
            } else {
                ArrayList<ClsListHistoryRevisiHrga> filteredList = new ArrayList<>();
                // Searches filteredItems, the full list, rather than items, so each query starts
                // from every entry instead of the previous result. type_revisi, tgl_created,
                // reason and status_desc are read without a null check and must be present.
                for (ClsListHistoryRevisiHrga item : adapter.filteredItems) {
                    // Case-insensitive match on any text field. An empty dari_jam or sampai_jam
                    // is skipped, as binding accepts empty values for those fields.
                    if (item.getType_revisi().toLowerCase().contains(charString.toLowerCase()) ||
                            item.getTgl_created().toLowerCase().contains(charString.toLowerCase()) ||
                            item.getReason().toLowerCase().contains(charString.toLowerCase()) ||
                            (!TextUtils.isEmpty(item.getDari_jam()) && item.getDari_jam().toLowerCase().contains(charString.toLowerCase())) ||
                            (!TextUtils.isEmpty(item.getSampai_jam()) && item.getSampai_jam().toLowerCase().contains(charString.toLowerCase())) ||
                            item.getStatus_desc().toLowerCase().contains(charString.toLowerCase())) {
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
            // publishResults runs on the UI thread, so items is swapped there, just before the
            // redraw.
            adapter.items = (ArrayList<ClsListHistoryRevisiHrga>) filterResults.values;
            // The matching set can change arbitrarily, so the whole list is redrawn.
            adapter.notifyDataSetChanged();
        }
    }

}
