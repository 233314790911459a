/*
 * Lists revision history entries in a RecyclerView and filters them by search text. The adapter
 * keeps two lists: allItems, the full set given at construction, and items, the set shown.
 * getItemCount and binding read only items. HistoryFilter searches allItems, so each query starts
 * from the full set, and publishResults swaps items and redraws. Binding colors the status by
 * code, reformats the creation date and shows "-" for missing times.
 */
package revisi.absen.form;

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
import app.util.DateFormatter;

import com.calnovik.general.jiep.revisi_absen.model.ClsListHistoryRevisi;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    /**
     * Full, unfiltered list. The filter searches it and never modifies it.
     */
    public List<ClsListHistoryRevisi> allItems;
    /**
     * Rows currently displayed. It starts as the same list object as allItems and is replaced by
     * publishResults.
     */
    public List<ClsListHistoryRevisi> items;

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView typeText;
        public TextView dateText;
        public TextView reasonText;
        public TextView fromTimeText;
        public TextView toTimeText;
        public TextView statusText;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            this.typeText = itemView.findViewById(R.id.type_revisi);
            this.dateText = itemView.findViewById(R.id.tgl_created);
            this.reasonText = itemView.findViewById(R.id.reason);
            this.fromTimeText = itemView.findViewById(R.id.dari_jam);
            this.toTimeText = itemView.findViewById(R.id.sampai_jam);
            this.statusText = itemView.findViewById(R.id.status);
            LinearLayout linearLayout1 = itemView.findViewById(R.id.lnr_dari_jam);
            LinearLayout linearLayout2 = itemView.findViewById(R.id.lnr_sampai_jam);
            LinearLayout linearLayout3 = itemView.findViewById(R.id.lnr_line);
        }
    }

    /**
     * Static, so it reaches the adapter only through the explicit field. Android's Filter runs
     * performFiltering on a worker thread and publishResults on the UI thread.
     */
    public static class HistoryFilter extends Filter {
        public final HistoryAdapter adapter;

        public HistoryFilter(HistoryAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            String charString = charSequence.toString();
            List<ClsListHistoryRevisi> result;
            // An empty query restores the full list object itself, not a copy, so items and
            // allItems are again the same list.
            if (charString.isEmpty()) {
                result = this.adapter.allItems;
            } else {
                ArrayList<ClsListHistoryRevisi> filteredList = new ArrayList<>();
                for (ClsListHistoryRevisi row : this.adapter.allItems) {
                    // Case-insensitive substring match against six fields: type, raw creation
                    // date, reason, from time, to time and status description. A match in any one
                    // field keeps the row, e.g. the query "APP" keeps a row whose status
                    // description is "Approved".
                    if (row.getType_revisi().toLowerCase().contains(charString.toLowerCase()) || row.getTgl_created().toLowerCase().contains(charString.toLowerCase()) || row.getReason().toLowerCase().contains(charString.toLowerCase()) || row.getDari_jam().toLowerCase().contains(charString.toLowerCase()) || row.getSampai_jam().toLowerCase().contains(charString.toLowerCase()) || row.getStatus_desc().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(row);
                    }
                }
                // The filtered list is handed to publishResults, which assigns the visible list
                // on the UI thread.
                result = filteredList;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Replaces the visible list and redraws every row, since no per-item change
            // notifications are computed.
            this.adapter.items = (ArrayList) filterResults.values;
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Both fields start pointing at the same list, so until a filter runs the adapter shows
     * exactly the caller's list.
     */
    public HistoryAdapter(Context context, List<ClsListHistoryRevisi> items) {
        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_history_revisi, parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        // Status 99 colors the status text with the approved color, 98 with the rejected color,
        // and any other code with the other color.
        if (this.items.get(position).getStatus() == 99) {
            ViewUtils.setTextViewColor(this.context, R.color.approved, viewHolder.statusText);
        } else if (this.items.get(position).getStatus() == 98) {
            ViewUtils.setTextViewColor(this.context, R.color.rejected, viewHolder.statusText);
        } else {
            ViewUtils.setTextViewColor(this.context, R.color.other, viewHolder.statusText);
        }
        viewHolder.typeText.setText(this.items.get(position).getType_revisi());
        // Reformats the creation timestamp from the pattern yyyy-MM-dd'T'hh:mm:ss to dd-MM-yyyy
        // through DateFormatter, while the filter matches against the raw string.
        viewHolder.dateText.setText(DateFormatter.reformatDate("yyyy-MM-dd'T'hh:mm:ss", "dd-MM-yyyy", this.items.get(position).getTgl_created()));
        viewHolder.reasonText.setText(this.items.get(position).getReason());
        // An empty or null from time shows a dash instead of a blank cell; the to time below is
        // handled the same way.
        if (TextUtils.isEmpty(this.items.get(position).getDari_jam())) {
            viewHolder.fromTimeText.setText("-");
        } else {
            viewHolder.fromTimeText.setText(this.items.get(position).getDari_jam());
        }
        if (TextUtils.isEmpty(this.items.get(position).getSampai_jam())) {
            viewHolder.toTimeText.setText("-");
        } else {
            viewHolder.toTimeText.setText(this.items.get(position).getSampai_jam());
        }
        viewHolder.statusText.setText(this.items.get(position).getStatus_desc());
    }

    @Override
    public Filter getFilter() {
        // A new filter is built on each call; it holds no state besides the adapter.
        return new HistoryFilter(this);
    }
}
