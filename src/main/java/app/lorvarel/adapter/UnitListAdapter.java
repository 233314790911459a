/*
 * Lists tbl_prm_unit rows in a RecyclerView as cards with a checkbox, showing UnitEqNum above
 * UnitEgi, and filters them by a typed query. allItems holds the constructor list and
 * displayedItems holds what is bound. UnitFilter builds a new list from allItems and swaps it in
 * on publish. Filtered rows are the same objects, so checked flags carry across queries. formType
 * and formVariant are stored only for the row listeners, which use them to choose the target form
 * field and single or multiple selection.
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
import com.calnovik.onepama.table.road_maintenance.tbl_prm_unit;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

public class UnitListAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Bind, count and both row listeners look rows up here by position.
     */
    public List<tbl_prm_unit> displayedItems;
    public List<tbl_prm_unit> allItems;
    public Context context;

    /**
     * Forwarded to the listeners: 1 sends the joined unit list to CreateTaskPRM and 2 to
     * ApprovalTaskPRM.
     */
    public int formType;
    /**
     * Also only forwarded; the value 3 makes the listeners keep one selected unit and close the
     * screen on a check.
     */
    public int formVariant;

    /**
     * Both list fields start as one reference until a filter result replaces displayedItems.
     */
    public UnitListAdapter(Context context, List<tbl_prm_unit> items, int formType, int formVariant) {
        displayedItems = items;
        allItems = items;
        this.context = context;

        this.formType = formType;
        this.formVariant = formVariant;

    }

    public class UnitViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public CheckBox checkBox;
        public TextView nameText, infoText;
        public View checkboxView;
        public UnitViewHolder(View v) {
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
        return new UnitFilter(this);
    }

    public class UnitFilter extends Filter {

        private final UnitListAdapter adapter;

        public UnitFilter(UnitListAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // constraint must be non-null because toString is called on it. An empty query returns
            // allItems itself, which brings back every row.
            String query = constraint.toString();
            List<tbl_prm_unit> filtered;
            if (query.isEmpty()) {
                filtered = adapter.allItems;
            } else {
                ArrayList<tbl_prm_unit> filteredList = new ArrayList<>();
                for (tbl_prm_unit datum : adapter.allItems) {
                    // A row is kept on a case-insensitive substring match on UnitEqNum or UnitEgi.
                    // For example, the query "dt" keeps a row whose UnitEqNum is "DT-05".
                    if (datum.getUnitEqNum().toLowerCase().contains(query.toLowerCase()) ||
                            datum.getUnitEgi().toLowerCase().contains(query.toLowerCase())) {
                        filteredList.add(datum);
                    }

                }
                // The displayed list is replaced only in publishResults.
                filtered = filteredList;
            }
            final FilterResults results = new FilterResults();
            results.values = filtered;

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults result) {
            // Only the displayed reference changes, so allItems stays whole for later queries.
            adapter.displayedItems = (ArrayList<tbl_prm_unit>) result.values;
            adapter.notifyDataSetChanged();
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public UnitListAdapter.UnitViewHolder onCreateViewHolder(ViewGroup parent,
                                                                 int viewType) {
        // create a new view
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_list_prm, parent, false);

        return new UnitViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 final int position) {

        // Holders here come only from onCreateViewHolder as UnitViewHolder, so the cast holds.
        final UnitViewHolder viewHolder = (UnitViewHolder)holder;

        // The number shown here is the same value the listeners add to selectedUnits.
        viewHolder.nameText.setText(displayedItems.get(position).getUnitEqNum());
        viewHolder.infoText.setText(displayedItems.get(position).getUnitEgi());

        // Both states are set explicitly because a recycled holder may still show another row's
        // check.
        if(displayedItems.get(position).getIschecked() == 1){
            viewHolder.checkBox.setChecked(true);
        }else{
            viewHolder.checkBox.setChecked(false);
        }

        // New listeners are made on each bind so a recycled holder acts on its current position.
        viewHolder.cardView.setOnClickListener(new UnitCardClickListener(this, viewHolder, position));
        viewHolder.checkboxView.setOnClickListener(new UnitCheckClickListener(this, viewHolder, position));

    }

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }
}
