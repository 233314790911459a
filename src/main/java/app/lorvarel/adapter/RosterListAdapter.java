/*
 * Lists tbl_prm_roaster rows in a RecyclerView as cards with a checkbox, showing each row's name
 * and Nrp, and filters them by a typed query. allItems keeps the full constructor list, and
 * displayedItems holds what is bound; RosterFilter builds a new list from allItems and swaps it in
 * on publish. Filtered rows are the same objects as in allItems, so checked flags survive a change
 * of query. formType and formVariant are stored only so the two row listeners can route a pick to
 * the right form fields.
 */
package app.lorvarel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.onepama.road_maintenance.R;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_roaster;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

public class RosterListAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Every bind, item count and listener lookup goes through this list by position.
     */
    public List<tbl_prm_roaster> displayedItems;
    public List<tbl_prm_roaster> allItems;
    public Context context;

    /**
     * Forwarded to both row listeners, where 1 routes a pick to CreateTaskPRM and 2 routes it to
     * ApprovalTaskPRM.
     */
    public int formType;
    /**
     * Read by the listeners only when formType is 2: 0 targets the shift fields and any other
     * value targets the over-shift fields.
     */
    public int formVariant;

    /**
     * displayedItems and allItems start as one shared reference, so an unfiltered list and the
     * full list are the same object.
     */
    public RosterListAdapter(Context context, List<tbl_prm_roaster> items, int formType, int formVariant) {
        displayedItems = items;
        allItems = items;
        this.context = context;

        this.formType = formType;
        this.formVariant = formVariant;

    }

    public class RosterViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public CheckBox checkBox;
        public TextView nameText, infoText;
        public View checkboxView;
        public RosterViewHolder(View v) {
            super(v);
            cardView = v.findViewById(R.id.cv_master);
            checkBox = v.findViewById(R.id.checkbox);
            nameText = v.findViewById(R.id.tv_nama);
            infoText = v.findViewById(R.id.tv_info);
            checkboxView = v.findViewById(R.id.v_checkbox);

        }
    }

    @Override
    public Filter getFilter() {
        return new RosterFilter(this);
    }

    public class RosterFilter extends Filter {

        private final RosterListAdapter adapter;

        public RosterFilter(RosterListAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // constraint must be non-null because toString is called on it. An empty query hands
            // back allItems itself, restoring the full list.
            String query = constraint.toString();
            List<tbl_prm_roaster> filtered;
            if (query.isEmpty()) {
                filtered = adapter.allItems;
            } else {
                ArrayList<tbl_prm_roaster> filteredList = new ArrayList<>();
                for (tbl_prm_roaster datum : adapter.allItems) {
                    // A row is kept on a case-insensitive substring match of name or Nrp. For
                    // example, the query "an" keeps a row named "Dan" and any row whose Nrp
                    // contains "an".
                    if (datum.getName().toLowerCase().contains(query.toLowerCase()) ||
                            datum.getNrp().toLowerCase().contains(query.toLowerCase())) {
                        filteredList.add(datum);
                    }

                }
                // The displayed list is replaced only on publish, so it changes together with the
                // notify call.
                filtered = filteredList;
            }
            final FilterResults results = new FilterResults();
            results.values = filtered;

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults result) {
            // The list reference is replaced, not edited, so allItems is left intact for the next
            // query.
            adapter.displayedItems = (ArrayList<tbl_prm_roaster>) result.values;
            adapter.notifyDataSetChanged();
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RosterListAdapter.RosterViewHolder onCreateViewHolder(ViewGroup parent,
                                                                       int viewType) {
        // create a new view
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_list_prm, parent, false);

        return new RosterViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 final int position) {

        // Only onCreateViewHolder makes holders here, and it always returns RosterViewHolder, so
        // the cast holds.
        final RosterViewHolder viewHolder = (RosterViewHolder)holder;

        viewHolder.nameText.setText(displayedItems.get(position).getName());
        // Shows the Nrp under the name, and these are the same two values a check copies into the
        // form.
        viewHolder.infoText.setText(displayedItems.get(position).getNrp());

        // Both states are set explicitly because holders are recycled; a stale check from another
        // row would otherwise remain.
        if(displayedItems.get(position).getIschecked() == 1){
            viewHolder.checkBox.setChecked(true);
        }else{
            viewHolder.checkBox.setChecked(false);
        }

        // Both the card and the checkbox area get new listeners on each bind, carrying the current
        // position so a recycled holder acts on its new row.
        viewHolder.cardView.setOnClickListener(new RosterCardClickListener(this, viewHolder, position));
        viewHolder.checkboxView.setOnClickListener(new RosterCheckClickListener(this, viewHolder, position));

    }

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }
}
