/*
 * Shows tbl_occex rows as cards in a RecyclerView and narrows them with a text search. The adapter
 * keeps two list references: originalItems, the full list from the constructor, and items, the
 * list currently shown. getItemCount and onBindViewHolder read only items. The nested OccexFilter
 * searches originalItems on a background thread, and its publishResults swaps the result into
 * items and redraws. Each bound card gets a fresh OccexClickListener holding this adapter and the
 * card's position.
 */
package app.occ.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.R;
import com.calnovik.onepama.table.occ.tbl_occex;
import com.calnovik.onepama.table.occ.tbl_operator;

import app.auth.account.DateFormatter;
import app.text.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the base RecyclerView.ViewHolder type and casts on bind, which works because
 * onCreateViewHolder only ever creates OccexViewHolder.
 */
public class OccexAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public Context context;
    /**
     * Rows currently displayed. The constructor sets this to its list, and publishResults replaces
     * it whole; nothing here edits it in place.
     */
    public List<tbl_occex> items;
    /**
     * Unfiltered rows that every search starts from. The constructor stores the same reference as
     * items, so until a filter publishes, both fields name one list.
     */
    public List<tbl_occex> originalItems;
    public List<tbl_operator> operators;

    public OccexAdapter2(Context context, List<tbl_occex> items) {
        this.context = context;
        this.items = items;
        this.originalItems = items;
    }

    @Override
    public Filter getFilter() {
        return new OccexFilter(this);
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so the size follows the last published search.
        return items.size();
    }

    /**
     * Looks up every child view once when the holder is created, so binding only sets values. The
     * ids come from the occ module's R, while the colours and drawables used in binding come from
     * the app's R.
     */
    public class OccexViewHolder extends RecyclerView.ViewHolder {

        public CardView cardMaster;
        public TextView statusText, dayText, monthText, yearText,
                operatorNameText, nrpText, loadingTimeText, optimumLoadingTimeText, payloadText, optimumPayloadText,
                locationText, unitText;
        public ImageView syncIcon;
        public LinearLayout statusLayout;

        public OccexViewHolder(View v) {
            super(v);
            cardMaster = v.findViewById(com.calnovik.onepama.occ.R.id.cv_master);
            statusLayout = v.findViewById(com.calnovik.onepama.occ.R.id.lnr_status);

            statusText = v.findViewById(com.calnovik.onepama.occ.R.id.tv_status);
            dayText = v.findViewById(com.calnovik.onepama.occ.R.id.tv_tgl);
            monthText = v.findViewById(com.calnovik.onepama.occ.R.id.tv_bln);
            yearText = v.findViewById(com.calnovik.onepama.occ.R.id.tv_thn);

            operatorNameText = v.findViewById(com.calnovik.onepama.occ.R.id.tv_nama);
            nrpText = v.findViewById(com.calnovik.onepama.occ.R.id.tv_info);
            loadingTimeText = v.findViewById(com.calnovik.onepama.occ.R.id.tv_loading_time);
            optimumLoadingTimeText = v.findViewById(com.calnovik.onepama.occ.R.id.tv_optimum_loading_time);
            payloadText = v.findViewById(com.calnovik.onepama.occ.R.id.tv_payload);
            optimumPayloadText = v.findViewById(com.calnovik.onepama.occ.R.id.tv_optimum_payload);

            locationText = v.findViewById(com.calnovik.onepama.occ.R.id.tv_location);
            unitText = v.findViewById(com.calnovik.onepama.occ.R.id.tv_dt);

            syncIcon = v.findViewById(com.calnovik.onepama.occ.R.id.img_sync);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, final int position) {

        OccexViewHolder holder = (OccexViewHolder) _holder;

        // The stored period goes to DateFormatter with input pattern yyyyMMdd three times, with
        // output patterns dd, MMM and yyyy for the day, month and year boxes.
        holder.dayText.setText(DateFormatter.format("yyyyMMdd", "dd", items.get(position).getHiveperiod()));
        holder.monthText.setText(DateFormatter.format("yyyyMMdd", "MMM", items.get(position).getHiveperiod()));
        holder.yearText.setText(DateFormatter.format("yyyyMMdd", "yyyy", items.get(position).getHiveperiod()));
        holder.operatorNameText.setText(items.get(position).getOperatorname());
        holder.nrpText.setText(items.get(position).getOprnrp());
        // Numbers go through String.valueOf before being joined to their label, so a loading time
        // whose String.valueOf is 12 shows as "Loading Time : 12".
        holder.loadingTimeText.setText(ViewUtils.newBuilder("Loading Time : ").append(String.valueOf(items.get(position).getAct_loadingtime())).append("").toString());
        holder.optimumLoadingTimeText.setText(ViewUtils.newBuilder("Optimum Loading Time: ").append(String.valueOf(items.get(position).getLoading_time_optimum())).append("").toString());
        holder.payloadText.setText(ViewUtils.newBuilder("Payload : ").append(String.valueOf(items.get(position).getPayload())).append("").toString());
        holder.optimumPayloadText.setText(ViewUtils.newBuilder("Optimum Payload : ").append(String.valueOf(items.get(position).getPayload_optimum())).append("").toString());
        // TextUtils.isEmpty is true for both null and an empty string, so either one gives the
        // "Location : -" placeholder instead of a label followed by nothing.
        holder.locationText.setText(TextUtils.isEmpty(items.get(position).getLocation()) ? "Location : -" : ViewUtils.newBuilder("Location : ").append(items.get(position).getLocation()).toString());
        // Same null-or-empty check, but the unit box shows " - " with no label.
        holder.unitText.setText(TextUtils.isEmpty(items.get(position).getCnunit()) ? " - " : items.get(position).getCnunit());

        // The order of checks matters. Done needs a non-empty picnrp, taskstatus 2 and statuscuti
        // other than 1. Otherwise statuscuti 1 gives Cuti. For example, taskstatus 2 with
        // statuscuti 1 shows Cuti, and taskstatus 2 with an empty picnrp and statuscuti 0 shows
        // Not Yet.
        if (!TextUtils.isEmpty(items.get(position).getPicnrp()) && items.get(position).getTaskstatus() == 2 && items.get(position).getStatuscuti() != 1) {
            holder.statusText.setText("Done");
            // Every branch sets both the text colour and the background, so a recycled card never
            // keeps the colours of its previous row.
            ViewUtils.setTextViewColor(context, R.color.hijau, holder.statusText);
            holder.statusLayout.setBackgroundResource(R.drawable.bg_status_hijau);
        } else if (items.get(position).getStatuscuti() == 1) {
            holder.statusText.setText("Cuti");
            ViewUtils.setTextViewColor(context, R.color.kuning, holder.statusText);
            holder.statusLayout.setBackgroundResource(R.drawable.bg_status_kuning);
        } else {
            holder.statusText.setText("Not Yet");
            ViewUtils.setTextViewColor(context, R.color.merah, holder.statusText);
            holder.statusLayout.setBackgroundResource(R.drawable.bg_status_merah);
        }

        // Only issubmitted 2 gets the upload icon; any other value gets the done icon. Both
        // branches set an image, so recycled holders are reset.
        if (items.get(position).getIssubmitted() == 2) {
            holder.syncIcon.setImageResource(R.drawable.ic_cloud_upload2);
        } else {
            holder.syncIcon.setImageResource(R.drawable.ic_cloud_done2);
        }

        // A new listener is attached on every bind with the position at bind time, replacing the
        // holder's listener from its previous row.
        holder.cardMaster.setOnClickListener(new OccexClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the rv_occex layout.
        View v = ViewUtils.inflateLayout(parent, com.calnovik.onepama.occ.R.layout.rv_occex, parent, false);
        return new OccexViewHolder(v);
    }

    /**
     * Static, so it holds no hidden outer instance; it reaches the lists through the adapter
     * passed in.
     */
    public static class OccexFilter extends Filter {

        public final OccexAdapter2 adapter;

        public OccexFilter(OccexAdapter2 _adapter) {
            super();
            adapter = _adapter;
        }

        /**
         * Runs off the UI thread and builds the list in a local; publishResults assigns it to
         * adapter.items.
         */
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            String queryString =constraint.toString();
            List<tbl_occex> result;
            // An empty query publishes originalItems itself, which brings back the full list.
            if (queryString.isEmpty()) {
                result = adapter.originalItems;
            } else {
                // keeps the rows where any shown field contains the query, ignoring case
                ArrayList<tbl_occex> filteredList = new ArrayList<>();
                // Iterates originalItems, not items, so each query is matched against all rows
                // instead of narrowing the previous result. Typing "ab" after "a" starts over from
                // the full list.
                for (tbl_occex data_string : adapter.originalItems) {
                    // Each field is lower-cased and searched for the query as a substring; a null
                    // location or unit is skipped, other fields are not checked for null.
                    if (data_string.getHiveperiod().toLowerCase().contains(queryString.toLowerCase())
                            || data_string.getOperatorname().toLowerCase().contains(queryString.toLowerCase())
                            || data_string.getOprnrp().toLowerCase().contains(queryString.toLowerCase())
                            || String.valueOf(data_string.getAct_loadingtime()).toLowerCase().contains(queryString.toLowerCase())
                            || String.valueOf(data_string.getPayload()).toLowerCase().contains(queryString.toLowerCase())
                            || (data_string.getLocation() != null && data_string.getLocation().toLowerCase().contains(queryString.toLowerCase()))
                            || (data_string.getCnunit() != null && data_string.getCnunit().toLowerCase().contains(queryString.toLowerCase()))
                            ) {
                        // A row is added at most once, however many fields match, and kept rows
                        // stay in their original order.
                        filteredList.add(data_string);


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
            // Runs on the UI thread. Only the items reference changes, so originalItems keeps the
            // full set for the next search.
            adapter.items = (ArrayList<tbl_occex>) results.values;
            // Redraws every row, because the whole list may differ from the last one.
            adapter.notifyDataSetChanged();
        }
    }
}
