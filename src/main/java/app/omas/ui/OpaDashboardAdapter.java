/*
 * Lists OPA dashboard rows in a RecyclerView and narrows them by NRP or name. The adapter keeps
 * the full list in allItems and the shown list in items. OpaFilter builds a matching subset off
 * the UI thread, and publishResults swaps it into items before refreshing. Each bound row shows a
 * multi-line summary, plus either a followup button or an OK button with the OTD followup result,
 * chosen by whether getFollowup_otd is null. Row clicks go to DashboardItemClickListener with the
 * shared listener, and followup clicks go to OtdClickListener with the row position.
 */
package app.omas.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.omas.model.ClsListDashboardOPA;
import com.calnovik.onepama.omas.R;

import java.util.ArrayList;
import java.util.List;

public class OpaDashboardAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    /**
     * Holds the most recently inflated row view; every onCreateViewHolder call overwrites it.
     */
    public View rowView;
    /**
     * Unfiltered rows. performFiltering reads only this list, so a shorter query can widen a list
     * that an earlier query narrowed.
     */
    public List<ClsListDashboardOPA> allItems;
    /**
     * Rows currently displayed. It starts as the same list object as allItems and is replaced by
     * each published filter result. getItemCount and onBindViewHolder read only this list.
     */
    public List<ClsListDashboardOPA> items;
    /**
     * Passed unchanged into every row's DashboardItemClickListener. It stays null when the
     * two-argument constructor is used.
     */
    public ItemClickListener listener;

    public OpaDashboardAdapter(Context context, List<ClsListDashboardOPA> items, ItemClickListener listener) {
        ViewUtils.createDates();
        this.context = context;
        this.items = items;
        this.allItems = items;
        this.listener = listener;
    }
    /**
     * Sets no listener, so each row click handler receives null for it.
     */
    public OpaDashboardAdapter(Context context, List<ClsListDashboardOPA> items) {
        ViewUtils.createDates();
        this.context = context;
        this.items = items;
        this.allItems = items;
    }
    /**
     * Declares no methods; it only types the object handed to DashboardItemClickListener.
     */
    public interface ItemClickListener {
    }

    /**
     * Looks up the row's text views and buttons once per inflated row, so onBindViewHolder can set
     * them without repeated findViewById calls.
     */
    public class OpaViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public TextView followupTextView;
        public Button followupButton;
        public Button okButton;
        public OpaViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            this.textView = itemView.findViewById(R.id.txt_text);
            this.okButton = itemView.findViewById(R.id.btn_ok);
            this.followupButton = itemView.findViewById(R.id.btn_followup);
            this.followupTextView = itemView.findViewById(R.id.txt_followup);
            LinearLayout lnr_wearable = itemView.findViewById(R.id.lnr_wearable);
        }
    }

    /**
     * Reassigns adapter.items only in publishResults, on the UI thread, just before
     * notifyDataSetChanged runs.
     */
    public class OpaFilter extends Filter {
        public final OpaDashboardAdapter adapter;
        public OpaFilter(OpaDashboardAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            final String query = constraint.toString();
            List<ClsListDashboardOPA> result;
            // An empty query publishes allItems itself rather than a copy, restoring the full
            // list.
            if (query.isEmpty()) {
                result = allItems;
            } else {
                ArrayList<ClsListDashboardOPA> list = new ArrayList<>();

                for (final ClsListDashboardOPA row : allItems) {
                    try {
                        // rows without an NRP are matched on the name only
                        if (TextUtils.isEmpty(row.getNrp())) {
                            if (row.getNama().toLowerCase().contains(query.toLowerCase())) {
                                list.add(row);
                            }
                        } else {
                            // Matching is a case-insensitive substring test. For example, query
                            // "ab" keeps a row with NRP "12AB3" or with name "xaby".
                            if (row.getNrp().toLowerCase().contains(query.toLowerCase()) ||
                                    row.getNama().toLowerCase().contains(query.toLowerCase())) {
                                list.add(row);
                            }
                        }
                    }catch (Exception ex){

                    }

                }
                result = list;
            }
            final FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;
        }
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            adapter.items = (ArrayList<ClsListDashboardOPA>) results.values;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public Filter getFilter() {
        // Returns a new OpaFilter on each call; the filter holds nothing but this adapter
        // reference.
        return new OpaFilter(this);
    }
    public int getItemCount() {
        return this.items.size();
    }
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OpaViewHolder opaViewHolder = (OpaViewHolder) holder;
        // Every part of the summary reads items, the filtered list, at this position, so positions
        // stay in step with getItemCount.
        opaViewHolder.textView
                .setText(ViewUtils.newBuilder("Nama : ")
                        .append(items.get(position).getNama())
                        .append(" (")
                        .append(items.get(position).getNrp())
                        .append(" )\nJam Tidur : ")
                        .append(items.get(position).getJam_hari_ini())
                        .append("\nJam TIdur Kemarin : ")
                        .append(items.get(position).getJam_kemarin())
                        .append("\nMinum Obat : ")
                        .append(items.get(position).getMinum_obat())
                        .append(" | Punya Masalah : ")
                        .append(items.get(position).getPunya_masalah())
                        .append("\nTindak Lanjut : ")
                        .append(items.get(position).getTindak_lanjut())
                        .append(" | ")
                        .append(items.get(position).getCatatan())
                        .append("\nLalai : ")
                        .append(items.get(position).getLalai())
                        .append(" | Tidak Lalai : ")
                        .append(items.get(position).getTidak_lalai())
                        .append(" | Tidak Terindikasi : ")
                        .append(items.get(position).getTidak_terindikasi())
                        .toString());
        ClsListDashboardOPA mylist = items.get(position);
        // The click listener is reattached on each bind, so a recycled holder reports the row
        // currently bound to it.
        opaViewHolder.itemView.setOnClickListener(new DashboardItemClickListener(this,listener, mylist));
        // A non-null followup result hides the followup button and shows the OK button and the
        // result text. The else branch sets the opposite state, so a recycled holder does not keep
        // the previous row's visibility.
        if (items.get(position).getFollowup_otd() != null) {
            opaViewHolder.followupButton.setVisibility(View.GONE);
            opaViewHolder.okButton.setVisibility(View.VISIBLE);
            opaViewHolder.followupTextView.setVisibility(View.VISIBLE);
            opaViewHolder.followupTextView.setText(ViewUtils.newBuilder("Hasil Followup OTD: ")
                    .append(items.get(position).getFollowup_otd())
                    .toString());
        } else {
            opaViewHolder.followupButton.setVisibility(View.VISIBLE);
            opaViewHolder.okButton.setVisibility(View.GONE);
            opaViewHolder.followupTextView.setVisibility(View.GONE);
        }
        // The followup handler gets the adapter and the position, not the row object that the item
        // click listener above receives.
        opaViewHolder.followupButton.setOnClickListener(new OtdClickListener(this, position));
    }
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout, whatever viewType is.
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_list_opa_dashboard_enhanched_otd, parent, false);
        return new OpaDashboardAdapter.OpaViewHolder(rowView);
    }
}
