/*
 * Lists work-order references as cards with a title, a description and a checkbox, and filters
 * them by text. The list shows items, while allItems holds the full set; both start as the
 * constructor's list. WoReferenceFilter builds its matches from allItems and swaps them into
 * items. Card and checkbox taps go to TitleCardClickListener and TitleCheckClickListener, which
 * receive the adapter, holder and position. Check state comes from each item's ischecked flag, and
 * the filtered list holds the same objects as allItems.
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

import app.text.ViewUtils;
import com.calnovik.onepama.road_maintenance.R;
import com.calnovik.onepama.table.road_maintenance.tbl_prm_woreference;

import java.util.ArrayList;
import java.util.List;

public class WoReferenceAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Rows shown now; it is replaced by filter results, so positions index this list and not
     * allItems.
     */
    public List<tbl_prm_woreference> items;
    /**
     * Unfiltered source for every search; after an empty query, items points back to this same
     * list.
     */
    public List<tbl_prm_woreference> allItems;
    public Context context;
    public int viewMode;

    public WoReferenceAdapter(Context context, List<tbl_prm_woreference> items, int viewMode) {
        this.items = items;
        this.allItems = items;
        this.context = context;
        this.viewMode = viewMode;
    }

    @Override
    public Filter getFilter() {
        return new WoReferenceFilter(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final WoReferenceViewHolder workHolder = (WoReferenceViewHolder) holder;
        workHolder.title.setText(items.get(position).getTitle());
        workHolder.description.setText(items.get(position).getDescription());
        // Both branches set the state explicitly, because a recycled row keeps its previous
        // checked state otherwise.
        if (items.get(position).getIschecked() == 1) {
            workHolder.checkBox.setChecked(true);
        } else {
            workHolder.checkBox.setChecked(false);
        }
        // The position captured here is the index within items at bind time, which after filtering
        // is the index in the filtered list.
        workHolder.card.setOnClickListener(new TitleCardClickListener(this, workHolder, position));
        workHolder.checkBoxArea.setOnClickListener(new TitleCheckClickListener(this, workHolder, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_list_prm, parent, false);
        return new WoReferenceViewHolder(view);
    }

    public class WoReferenceViewHolder extends RecyclerView.ViewHolder {

        public CardView card;
        public CheckBox checkBox;
        public TextView title;
        public TextView description;
        public View checkBoxArea;

        public WoReferenceViewHolder(View itemView) {
            super(itemView);

            card = itemView.findViewById(R.id.cv_master);
            checkBox = itemView.findViewById(R.id.checkbox);
            title = itemView.findViewById(R.id.tv_nama);
            description = itemView.findViewById(R.id.tv_info);
            checkBoxArea = itemView.findViewById(R.id.v_checkbox);
        }

    }

    /**
     * Runs the search for WoReferenceAdapter and writes the result back into the adapter's items
     * field.
     */
    public class WoReferenceFilter extends Filter {

        public final WoReferenceAdapter adapter;

        public WoReferenceFilter(WoReferenceAdapter adapter) {
            super();
            this.adapter = adapter;
        }

        // Matches the text against title or description, ignoring case
        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            // Android's Filter calls performFiltering on a worker thread and publishResults on the
            // main thread, so this method only reads allItems and builds a new list.
            final String filterPattern = charSequence.toString();
            final List<tbl_prm_woreference> resultList;

            if (filterPattern.isEmpty()) {
                // Items is only replaced in publishResults, on the main thread.
                resultList = adapter.allItems;
            } else {
                final List<tbl_prm_woreference> filteredList = new ArrayList<>();
                for (tbl_prm_woreference user : adapter.allItems) {
                    // Example: the query "Pipe" matches the title "Drain pipe repair" because both
                    // sides are lowercased; an item is added once even when its title and
                    // description both match.
                    if (user.getTitle().toLowerCase().contains(filterPattern.toLowerCase()) ||
                            user.getDescription().toLowerCase().contains(filterPattern.toLowerCase())) {
                        filteredList.add(user);
                    }
                }
                resultList = filteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = resultList;
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults results) {
            // Replaces items with the filter's list and redraws every row; for an empty query this
            // is allItems itself.
            adapter.items = (ArrayList<tbl_prm_woreference>) results.values;
            adapter.notifyDataSetChanged();
        }
    }


}
