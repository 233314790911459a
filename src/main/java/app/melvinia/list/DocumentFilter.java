/*
 * Filters the document list by a case-insensitive substring match of the query against each
 * document's description, number and subject, searching the adapter's full list mItemsAll. An
 * empty query restores the full list. publishResults swaps the result into mItems and refreshes
 * the adapter.
 */
package app.melvinia.list;

import android.widget.Filter;

import com.calnovik.melvinia.model.ClsDocument;

import java.util.ArrayList;

public class DocumentFilter extends Filter {
    public final DocumentAdapter adapter;

    public DocumentFilter(DocumentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence query) {
        String filterPattern = query.toString();
        Filter.FilterResults filterResults = new Filter.FilterResults();

        if (filterPattern.isEmpty()) {
            // mItems is only assigned in publishResults, on the UI thread.
            filterResults.values = adapter.mItemsAll;
        } else {
            ArrayList<ClsDocument> filteredList = new ArrayList<ClsDocument>();

            for (ClsDocument item : adapter.mItemsAll) {
                // Matching any one of the three fields is enough: a query "ab" keeps a document
                // numbered "XAB-1" even if its description and subject lack it. Lowercasing uses
                // the default locale.
                if (item.getDOC_DESCRIPTION().toLowerCase().contains(filterPattern.toLowerCase()) ||
                        item.getDOC_NUMBER().toLowerCase().contains(filterPattern.toLowerCase()) ||
                        item.getDOC_SUBJECT().toLowerCase().contains(filterPattern.toLowerCase())) {
                    filteredList.add(item);
                }
            }

            filterResults.values = filteredList;
        }

        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.mItems = (ArrayList<ClsDocument>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
