/*
 * Shows a list of tbl_prm_road rows in a RecyclerView, each row a card with a checkbox, and
 * narrows that list by a typed query. The adapter keeps two lists: allItems, the full set given to
 * the constructor, and displayedItems, the rows currently bound. RoadFilter builds a new displayed
 * list from allItems and swaps it in on publish, and getItemCount and onBindViewHolder then read
 * only displayedItems. The filtered list holds the same row objects as allItems, so a checked flag
 * set on a shown row stays set when the query changes. Each bind attaches new click listeners that
 * carry the row's position.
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
import com.calnovik.onepama.table.road_maintenance.tbl_prm_road;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;

public class RoadListAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Bind, item count and row lookups all index into this list by adapter position, so it must
     * match what the RecyclerView was last told about.
     */
    public List<tbl_prm_road> displayedItems;
    public List<tbl_prm_road> allItems;
    public Context context;

    /**
     * Both fields start as the same list reference, so until the first filter result is published,
     * showing and filtering read one list.
     */
    public RoadListAdapter(Context context, List<tbl_prm_road> items) {
        displayedItems = items;
        allItems = items;
        this.context = context;
    }

    public class RoadViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public CheckBox checkBox;
        public TextView nameText, infoText;
        public View checkboxView;
        public RoadViewHolder(View v) {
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
        return new RoadFilter(this);
    }

    public class RoadFilter extends Filter {

        private final RoadListAdapter adapter;

        public RoadFilter(RoadListAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // constraint must be non-null because toString is called on it. An empty query returns
            // allItems itself, not a copy, which restores the full list on publish.
            String query = constraint.toString();
            List<tbl_prm_road> resultList;
            if (query.isEmpty()) {
                resultList = adapter.allItems;
            } else {
                ArrayList<tbl_prm_road> filteredList = new ArrayList<>();
                for (tbl_prm_road datum : adapter.allItems) {
                    // A row is kept on a case-insensitive substring match against the GID as text,
                    // OBJECTNAME or HIVESITE. For example, the query "7" keeps a row whose GID is
                    // 17 even when neither name contains a 7.
                    if (String.valueOf(datum.getGID()).toLowerCase().contains(query.toLowerCase()) ||
                            datum.getOBJECTNAME().toLowerCase().contains(query.toLowerCase()) ||
                            datum.getHIVESITE().toLowerCase().contains(query.toLowerCase())) {
                        filteredList.add(datum);
                    }

                }
                // displayedItems is swapped only in publishResults, on the UI thread, just before
                // notifyDataSetChanged runs.
                resultList = filteredList;
            }
            final FilterResults results = new FilterResults();
            results.values = resultList;

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults result) {
            adapter.displayedItems = (ArrayList<tbl_prm_road>) result.values;
            adapter.notifyDataSetChanged();
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RoadListAdapter.RoadViewHolder onCreateViewHolder(ViewGroup parent,
                                                                       int viewType) {
        // create a new view
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_list_prm, parent, false);

        return new RoadViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 final int position) {

        // Holders come only from onCreateViewHolder as RoadViewHolder, so this cast holds for
        // every bind.
        final RoadViewHolder viewHolder = (RoadViewHolder)holder;

        viewHolder.nameText.setText(displayedItems.get(position).getOBJECTNAME());
        // Builds the info line as GID, a dash, then HIVESITE: GID 12 with HIVESITE "B" shows "12 -
        // B".
        viewHolder.infoText.setText(displayedItems.get(position).getGID()+" - "+
                displayedItems.get(position).getHIVESITE());

        // Both branches set the box explicitly because holders are recycled; otherwise a box left
        // checked by an earlier row would show on this one.
        if(displayedItems.get(position).getIschecked() == 1){
            viewHolder.checkBox.setChecked(true);
        }else{
            viewHolder.checkBox.setChecked(false);
        }

        // The listeners are rebuilt on every bind because a recycled holder may now stand for a
        // different position. Each one receives this adapter, the holder and that position.
        viewHolder.cardView.setOnClickListener(new ObjectCardListener(this, viewHolder, position));
        viewHolder.checkboxView.setOnClickListener(new ObjectCheckAreaListener(this, viewHolder, position));

    }

    @Override
    public int getItemCount() {
        return displayedItems.size();
    }
}
