package app.melvinia.list;

import android.widget.Filter;

import com.calnovik.melvinia.model.ClsDocument;

import java.util.ArrayList;

/**
 * Case-insensitive substring filter over description, number and subject.
 */
public class DocumentFilter extends Filter {
    public final DocumentAdapter adapter;

    public DocumentFilter(DocumentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence query) {
        String filterPattern = query.toString();

        // An empty query restores the full list by sharing its reference, not by copying it.
        if (filterPattern.isEmpty()) {
            // mItems is also assigned on the filter's worker thread, before publishResults runs on
            // the UI thread.
            adapter.mItems = adapter.mItemsAll;
        } else {
            ArrayList<ClsDocument> filteredList = new ArrayList<ClsDocument>();

            for (ClsDocument item : adapter.mItemsAll) {
                // A null description, number or subject throws here.
                if (item.getDOC_DESCRIPTION().toLowerCase().contains(filterPattern.toLowerCase()) ||
                        item.getDOC_NUMBER().toLowerCase().contains(filterPattern.toLowerCase()) ||
                        item.getDOC_SUBJECT().toLowerCase().contains(filterPattern.toLowerCase())) {
                    filteredList.add(item);
                }
            }

            adapter.mItems = filteredList;
        }

        Filter.FilterResults filterResults = new Filter.FilterResults();
        filterResults.values = adapter.mItems;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The cast assumes an ArrayList. That holds when filtering, but with an empty query the
        // value is whatever list type mItemsAll holds.
        adapter.mItems = (ArrayList<ClsDocument>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
