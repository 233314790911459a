/*
 * Lists redo mechanics of ClsDetailDashboardRedoMekanik in a RecyclerView; each row shows nrp with
 * name, plus the section. allItems holds the full list and displayedItems the rows shown. The
 * nested MekanikFilter matches a query against nrp, name and section, then swaps displayedItems
 * and refreshes every row. Row taps go to listeners that do nothing: a RedoMekanikClickListener
 * with no callback on the item view, and a MechanicNoopClickListener on the master layout. The
 * context argument is not stored.
 */
package app.dashboard.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.quarotix.model.ClsDetailDashboardRedoMekanik;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class RedoMekanikAdapter extends RecyclerView.Adapter implements Filterable {

    public View rootView;
    /**
     * Full list searched by MekanikFilter; it shares the constructor's list object with
     * displayedItems until the first non-empty query.
     */
    public List<ClsDetailDashboardRedoMekanik> allItems;
    public List<ClsDetailDashboardRedoMekanik> displayedItems;

    public RedoMekanikAdapter(Context context, List<ClsDetailDashboardRedoMekanik> items) {
        this.displayedItems = items;
        this.allItems = items;
    }

    @Override
    public Filter getFilter() {
        return new MekanikFilter(this);
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list passed in must be non-null.
        return displayedItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RedoMekanikAdapter.MekanikViewHolder viewHolder = (RedoMekanikAdapter.MekanikViewHolder)holder;
        // Example: nrp 'A1' and name 'X' render as 'A1 - X'; a null field shows as 'null' through
        // string concatenation.
        viewHolder.nrpText.setText(displayedItems.get(position).getNrp() + " - "+ displayedItems.get(position).getNama());
        viewHolder.sectionText.setText("Section - " + displayedItems.get(position).getSect());


        ClsDetailDashboardRedoMekanik mEkanik = displayedItems.get(position);
        // This listener goes on this row's view with a null listener, so
        // clicking that row does nothing.
        viewHolder.itemView.setOnClickListener(new RedoMekanikClickListener(this, null, mEkanik));
        // The master layout gets a handler that ignores taps, so taps landing on it also do
        // nothing.
        viewHolder.masterLayout.setOnClickListener(new MechanicNoopClickListener(this));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_list_detail_dashboard_redo_mekanik, parent, false);
        return new RedoMekanikAdapter.MekanikViewHolder(rootView);
    }

    /**
     * Holds one row's views; only the master layout and the two text views are kept.
     */
    public class MekanikViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout masterLayout;
        private TextView nrpText;
        private TextView sectionText;



        public MekanikViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            masterLayout = itemView.findViewById(R.id.rv_master);
            RelativeLayout lnr_status = itemView.findViewById(R.id.lnr_status);
            RelativeLayout lnr_status2 = itemView.findViewById(R.id.lnr_status2);
            sectionText = itemView.findViewById(R.id.txt_section_detail_redo_mekanik);
            nrpText = itemView.findViewById(R.id.txt_nrp_detail_redo_mekanik);


        }
    }

    /**
     * Callback type for a selected mechanic; the adapter never supplies one.
     */
    public interface MekanikListener {
        public void onMekanikSelected(ClsDetailDashboardRedoMekanik item);
    }

    /**
     * Case-insensitive filter over nrp, name and section for RedoMekanikAdapter.
     */
    public static class MekanikFilter extends Filter {

        /**
         * The adapter whose allItems is read and whose displayedItems is replaced.
         */
        private final RedoMekanikAdapter adapter;

        MekanikFilter(RedoMekanikAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            ArrayList<ClsDetailDashboardRedoMekanik> filteredList = new ArrayList<>();

            String filterPattern = constraint.toString();
            List<ClsDetailDashboardRedoMekanik> result;

            // An empty query restores the full list object itself, not a copy.
            if (filterPattern.isEmpty()) {
                result = adapter.allItems;
            } else {
                for (final ClsDetailDashboardRedoMekanik item : adapter.allItems) {
                    // The outer condition decides nothing: both branches run the same three-field
                    // test. A null name or section throws.
                    if (TextUtils.isEmpty(item.getNrp()) || item.getNama().toLowerCase().contains(filterPattern.toLowerCase())
                            || item.getSect().toLowerCase().contains(filterPattern.toLowerCase())) {
                        // Example: with query 'mech', a row whose section is 'Mechanical' matches
                        // whatever its nrp and name hold.
                        if ((!TextUtils.isEmpty(item.getNrp()) && item.getNrp().toLowerCase().contains(filterPattern.toLowerCase()))
                                || item.getNama().toLowerCase().contains(filterPattern.toLowerCase())
                                || item.getSect().toLowerCase().contains(filterPattern.toLowerCase())
                        ) {
                            filteredList.add(item);
                        }
                    } else {
                        if (item.getNrp().toLowerCase().contains(filterPattern.toLowerCase())
                                || item.getNama().toLowerCase().contains(filterPattern.toLowerCase())
                                || item.getSect().toLowerCase().contains(filterPattern.toLowerCase()))
                        {
                            filteredList.add(item);
                        }
                    }
                }
                // Published by publishResults, which casts to ArrayList; an empty
                // query returns allItems as it is.
                result = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = result;
            return filterResults;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only displayedItems is replaced, so later queries still search allItems.
            adapter.displayedItems = (ArrayList<ClsDetailDashboardRedoMekanik>) results.values;
            adapter.notifyDataSetChanged();
        }
    }
}
