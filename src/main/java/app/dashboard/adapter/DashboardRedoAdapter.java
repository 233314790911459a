/*
 * Shows dashboard redo rows in a RecyclerView and lets a text query narrow the list. Two
 * references share the data. filteredItems keeps the constructor's list and is the source every
 * search scans. items is the list that getItemCount and onBindViewHolder read, and RedoFilter
 * replaces it in publishResults. getFilter returns a new RedoFilter on each call. The filter scans
 * on Filter's worker thread, then publishResults swaps items and calls notifyDataSetChanged so the
 * rows rebind.
 */
package app.dashboard.adapter;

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

import com.calnovik.general.mtbu.quarotix.model.ClsDashboardRedo;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class DashboardRedoAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Public fields. items is the displayed list and is replaced whenever a filter publishes
     * results.
     */
    public Context context;
    public List<ClsDashboardRedo> items;
    /**
     * Never reassigned after the constructor, so it stays the constructor's list and acts as the
     * full set that RedoFilter searches.
     */
    private List<ClsDashboardRedo> filteredItems;

    /**
     * Both fields start as the same list reference, so every row is shown until a filter
     * publishes.
     */
    public DashboardRedoAdapter(Context c, List<ClsDashboardRedo> list) {
        this.context = c;
        this.items = list;
        this.filteredItems = list;
    }

    @Override
    public Filter getFilter() {
        return new DashboardRedoAdapter.RedoFilter(this);
    }

    /**
     * Static nested filter that holds the adapter explicitly. It reads filteredItems and writes
     * items through that reference.
     */
    private static class RedoFilter extends Filter {
        private final DashboardRedoAdapter adapter;

        private RedoFilter(DashboardRedoAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The query is matched as a lower-cased substring. An empty query returns the full
            // list reference itself, not a copy.
            String charString = constraint.toString();
            List<ClsDashboardRedo> shown;
            if (charString.isEmpty()) {
                shown = adapter.filteredItems;
            } else {
                // Builds a new list for each search, so the full list is only referenced and never
                // altered. Example: query "ab" keeps a row whose nrp is "XAB1", because both sides
                // are lower-cased before contains.
                List<ClsDashboardRedo> filteredList = new ArrayList<>();
                for (ClsDashboardRedo row : adapter.filteredItems) {
                    // When nrp or nama is empty, only the non-empty field is matched here.
                    if (TextUtils.isEmpty(row.getNrp()) || TextUtils.isEmpty(row.getNama())) {
                        if ((!TextUtils.isEmpty(row.getNrp()) && row.getNrp().toLowerCase().contains(charString.toLowerCase())) || (!TextUtils.isEmpty(row.getNama()) && row.getNama().toLowerCase().contains(charString.toLowerCase()))) {
                            filteredList.add(row);
                        }
                    } else {
                        // Both fields are present here, so a row matches when either nrp or nama
                        // contains the query.
                        if (row.getNrp().toLowerCase().contains(charString.toLowerCase()) || row.getNama().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                }
                shown = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = shown;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the UI thread. Replacing items changes what getItemCount and
            // onBindViewHolder read, and notifyDataSetChanged makes the RecyclerView rebind every
            // row.
            adapter.items = (ArrayList<ClsDashboardRedo>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so the count follows the last published filter result.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a RedoViewHolder for every row.
        DashboardRedoAdapter.RedoViewHolder redoViewHolder = (DashboardRedoAdapter.RedoViewHolder) holder;

        // Rows whose si is below 1 get the background17 indicator and all others get background16;
        // the texts are the same in both branches. Example: si 0.8 gives background17, while si 1
        // or 1.2 gives background16.
        if (Double.valueOf(items.get(position).getSi()) < 1) {
            ((RedoViewHolder) holder).txt_si.setText("Index - "+ items.get(position).getSi());
            ((RedoViewHolder) holder).txt_not_redo.setText("Not Redo = " + items.get(position).getWty_not_redo());
            ((RedoViewHolder) holder).txt_redo.setText("Redo = " + items.get(position).getQty_redo());
            ((RedoViewHolder) holder).txt_nrpnama.setText(items.get(position).getNrp() + " - " + items.get(position).getNama());
            ((RedoViewHolder) holder).txt_qty_ps.setText("Service = " + items.get(position).getQty_ps());
            ((RedoViewHolder) holder).v_indicator.setBackgroundResource(R.drawable.background17);
        } else {
            ((RedoViewHolder) holder).txt_si.setText("Index - "+items.get(position).getSi());
            ((RedoViewHolder) holder).txt_not_redo.setText("Not Redo = " + items.get(position).getWty_not_redo());
            ((RedoViewHolder) holder).txt_redo.setText("Redo = " + items.get(position).getQty_redo());
            ((RedoViewHolder) holder).txt_nrpnama.setText(items.get(position).getNrp() + " - " + items.get(position).getNama());
            ((RedoViewHolder) holder).txt_qty_ps.setText("Service = " + items.get(position).getQty_ps());
            ((RedoViewHolder) holder).v_indicator.setBackgroundResource(R.drawable.background16);
        }
        ((RedoViewHolder) holder).lnr_master.setOnClickListener(new RedoRowClickListener(this, position));
    }


    @Override
    public DashboardRedoAdapter.RedoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Creates each row from the rv_dashboard_redo layout and wraps it in a RedoViewHolder, the
        // only holder type this adapter binds.
        View rootView = ViewUtils.inflateLayout(parent, R.layout.rv_dashboard_redo, parent, false);
        return new DashboardRedoAdapter.RedoViewHolder(rootView);
    }

    /**
     * Looks up the row's views once by id, so binding only sets texts, the indicator background
     * and the click listener.
     */
    private class RedoViewHolder extends RecyclerView.ViewHolder {

        TextView txt_nrpnama, txt_si, txt_not_redo, txt_redo, txt_qty_ps;

        LinearLayout lnr_master;
        View v_indicator;


        public RedoViewHolder(View itemView) {
            super(itemView);

            Context context = itemView.getContext();
            txt_si = itemView.findViewById(R.id.txt_si);
            txt_not_redo = itemView.findViewById(R.id.txt_not_redo);
            txt_redo = itemView.findViewById(R.id.txt_redo);
            txt_nrpnama = itemView.findViewById(R.id.txt_nrpnama);
            txt_qty_ps = itemView.findViewById(R.id.txt_qty_ps);
            lnr_master = itemView.findViewById(R.id.lnr_master);
            v_indicator = itemView.findViewById(R.id.v_indicator);

        }

    }


}
