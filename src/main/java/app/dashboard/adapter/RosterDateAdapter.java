/*
 * Shows roster entries in a RecyclerView and filters them by nrp. allItems keeps the constructor's
 * list and is what every search scans. visibleItems is the displayed list: getItemCount and
 * onBindViewHolder read it, and RosterDateFilter replaces it on publish. Binding fills the same
 * texts for every row and uses the shift value only to pick which of two status layouts is
 * visible. Row clicks go to a MekanikClickListener with no callback, and rv_master clicks go to an
 * EmptyClickListener.
 */
package app.dashboard.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class RosterDateAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * Callback that receives the clicked roster item; MekanikClickListener calls it when one is
     * supplied.
     */
    public interface OnRosterItemClickListener {
        public void onItemClick(ClsListMekanikQuarotix item);
    }
    /**
     * Public displayed list, replaced by each published filter result.
     */
    public List<ClsListMekanikQuarotix> visibleItems;
    /**
     * The unfiltered list. It is never reassigned after the constructor, so every search starts
     * from all rows.
     */
    private List<ClsListMekanikQuarotix> allItems;
    View v;

    /**
     * The Context argument is not stored, and both lists start as the same reference.
     */
    public RosterDateAdapter(Context c, List<ClsListMekanikQuarotix> list) {
        this.visibleItems = list;
        this.allItems = list;
    }

    @Override
    public Filter getFilter() {
        return new RosterDateAdapter.RosterDateFilter(this);
    }

    /**
     * Static nested filter that reaches the adapter's lists through the reference it is given.
     */
    private static class RosterDateFilter extends Filter {
        private final RosterDateAdapter adapter;

        private RosterDateFilter(RosterDateAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // An empty query restores the full list. Otherwise, rows whose nrp contains the query,
            // ignoring case, are kept. Example: query "12" keeps nrp "A120" and drops "B345".
            String charString = constraint.toString();
            List<ClsListMekanikQuarotix> result;
            if (charString.isEmpty()) {
                result = adapter.allItems;
            } else {
                // Builds a new list for each search, so filtering never changes allItems.
                List<ClsListMekanikQuarotix> filteredList = new ArrayList<>();
                for (ClsListMekanikQuarotix row : adapter.allItems) {
                    // Both branches run the same match; a null nrp is skipped here.
                    if (TextUtils.isEmpty(row.getNrp())) {
                        if (row.getNrp() != null && row.getNrp().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    } else {
                        if (row.getNrp().toLowerCase().contains(charString.toLowerCase())) {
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
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the UI thread; notifyDataSetChanged then rebinds the rows against the new
            // visibleItems.
            adapter.visibleItems = (ArrayList<ClsListMekanikQuarotix>) filterResults.values;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so the count reflects the latest published filter.
        return visibleItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RosterDateViewHolder rosterDateViewHolder = (RosterDateViewHolder) holder;
        // Shifts "1", "2" and "3" show statusLayout and hide status2Layout; any other value, such
        // as "4" or "", does the reverse. The name line is nrp followed by namamek in parentheses:
        // nrp 1234 with namamek X gives "1234(X)". A null shift throws at this equals call.
        if (visibleItems.get(position).getShift().equals("1")) {

            ((RosterDateViewHolder) holder).statusLayout.setVisibility(View.VISIBLE);
            ((RosterDateViewHolder) holder).status2Layout.setVisibility(View.GONE);
            ((RosterDateViewHolder) holder).txt_nama.setText((visibleItems.get(position).getNrp() + "(" + visibleItems.get(position).getNamamek()+ ")"));
            ((RosterDateViewHolder) holder).txt_shift.setText(visibleItems.get(position).getShift());
            ((RosterDateViewHolder) holder).txt_code.setText(visibleItems.get(position).getCode());
            // The ishadir and isaktif texts are set by ViewUtils from the whole item, the same way
            // in every branch.
            TextView ishairView = ((RosterDateViewHolder) holder).txt_ishadir;
            ViewUtils.setIshadirText(visibleItems.get(position), ishairView);
            TextView isaktifView = ((RosterDateViewHolder) holder).txt_isaktif;
            ViewUtils.setIsaktifText(visibleItems.get(position), isaktifView);
        } else if (visibleItems.get(position).getShift().equals("2")) {
            ((RosterDateViewHolder) holder).statusLayout.setVisibility(View.VISIBLE);
            ((RosterDateViewHolder) holder).status2Layout.setVisibility(View.GONE);
            ((RosterDateViewHolder) holder).txt_nama.setText((visibleItems.get(position).getNrp() + "(" + visibleItems.get(position).getNamamek()+ ")"));
            ((RosterDateViewHolder) holder).txt_shift.setText(visibleItems.get(position).getShift());
            ((RosterDateViewHolder) holder).txt_code.setText(visibleItems.get(position).getCode());
            TextView ishairView = ((RosterDateViewHolder) holder).txt_ishadir;
            ViewUtils.setIshadirText(visibleItems.get(position), ishairView);
            TextView isaktifView = ((RosterDateViewHolder) holder).txt_isaktif;
            ViewUtils.setIsaktifText(visibleItems.get(position), isaktifView);
        } else if (visibleItems.get(position).getShift().equals("3")) {
            ((RosterDateViewHolder) holder).statusLayout.setVisibility(View.VISIBLE);
            ((RosterDateViewHolder) holder).status2Layout.setVisibility(View.GONE);
            ((RosterDateViewHolder) holder).txt_nama.setText((visibleItems.get(position).getNrp() + "(" + visibleItems.get(position).getNamamek()+ ")"));
            ((RosterDateViewHolder) holder).txt_shift.setText(visibleItems.get(position).getShift());
            ((RosterDateViewHolder) holder).txt_code.setText(visibleItems.get(position).getCode());
            TextView ishairView = ((RosterDateViewHolder) holder).txt_ishadir;
            ViewUtils.setIshadirText(visibleItems.get(position), ishairView);
            TextView isaktifView = ((RosterDateViewHolder) holder).txt_isaktif;
            ViewUtils.setIsaktifText(visibleItems.get(position), isaktifView);
        } else {
            ((RosterDateViewHolder) holder).txt_nama.setText((visibleItems.get(position).getNrp() + "(" + visibleItems.get(position).getNamamek()+ ")"));
            ((RosterDateViewHolder) holder).txt_shift.setText(visibleItems.get(position).getShift());
            ((RosterDateViewHolder) holder).txt_code.setText(visibleItems.get(position).getCode());
            // Every branch sets the visibility of both status layouts. A recycled holder therefore
            // never keeps the layout choice of the row it showed before.
            TextView ishairView = ((RosterDateViewHolder) holder).txt_ishadir;
            ViewUtils.setIshadirText(visibleItems.get(position), ishairView);
            TextView isaktifView = ((RosterDateViewHolder) holder).txt_isaktif;
            ViewUtils.setIsaktifText(visibleItems.get(position), isaktifView);
            ((RosterDateViewHolder) holder).statusLayout.setVisibility(View.GONE);
            ((RosterDateViewHolder) holder).status2Layout.setVisibility(View.VISIBLE);
        }
        // Listeners are rebuilt on each bind so that they carry the item at this position.
        ClsListMekanikQuarotix item = visibleItems.get(position);
        // The listener is null, so a click on this row does nothing.
        holder.itemView.setOnClickListener(new MekanikClickListener(this, null, item));
        ((RosterDateViewHolder) holder).rv_master.setOnClickListener(new EmptyClickListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are built from the rv_listformrostertanggal layout and wrapped in the only holder
        // type this adapter binds.
        View rootView = ViewUtils.inflateLayout(parent, R.layout.rv_listformrostertanggal, parent, false);
        // Keeps the last inflated view.
        v = rootView;
        return new RosterDateViewHolder(rootView);
    }

    /**
     * Caches the row's views by id. lnr_status and lnr_status2 are the two layouts whose
     * visibility onBindViewHolder toggles by shift.
     */
    private class RosterDateViewHolder extends RecyclerView.ViewHolder {
        TextView txt_nama, txt_shift, txt_code, txt_ishadir, txt_isaktif; // mendeklarasikan sebuah variabel

        RelativeLayout  rv_master;
        RelativeLayout statusLayout, status2Layout;

        public RosterDateViewHolder(View itemView) {
            super(itemView);

            Context context = itemView.getContext();
            rv_master = itemView.findViewById(R.id.rv_master);
            statusLayout = itemView.findViewById(R.id.lnr_status);
            status2Layout = itemView.findViewById(R.id.lnr_status2);
            txt_shift = itemView.findViewById(R.id.txt_shift);
            txt_code = itemView.findViewById(R.id.txt_code);
            txt_ishadir = itemView.findViewById(R.id.txt_ishadir);
            txt_nama = itemView.findViewById(R.id.txt_nama);
            txt_isaktif = itemView.findViewById(R.id.txt_isaktif);

        }
    }
}
