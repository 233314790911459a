/*
 * Filters ReportAdapter rows by getNama, which is a different value from the getNama_loader shown
 * in each row. An empty query hands back allItems itself. Otherwise the rows whose name contains
 * the query, ignoring case, are gathered into a new list. publishResults then swaps adapter.items
 * and refreshes, while allItems stays the source for every later query.
 */
package app.ui.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.model.ClsReportResultFTWHSCS;

import java.util.ArrayList;

public class ReportFilter extends Filter {
   private final ReportAdapter adapter;

   public ReportFilter(ReportAdapter adapter) {
      this.adapter = adapter;
   }
   @Override
   public FilterResults performFiltering(CharSequence constraint) {
      // A null constraint throws, since toString is called on it directly.
      final String charString = constraint.toString();
      FilterResults filterResults = new FilterResults();
      if (charString.isEmpty()) {
         filterResults.values = adapter.allItems;
      } else {
         ArrayList<ClsReportResultFTWHSCS> filteredList = new ArrayList<>();
         for (ClsReportResultFTWHSCS item : adapter.allItems) {
            // Both branches run the same test. A null name never matches, so the row is
            // skipped and filtering goes on.
            if (TextUtils.isEmpty(item.getNama())) {
               if (item.getNama() != null && item.getNama().toLowerCase().contains(charString.toLowerCase())) {
                  filteredList.add(item);
               }
            } else {
               // Matching is a substring test that ignores case, so the query "ab" matches the
               // name "XAB".
               if (item.getNama().toLowerCase().contains(charString.toLowerCase())) {
                  filteredList.add(item);
               }
            }
         }
         filterResults.values = filteredList;
      }

      return filterResults;
   }

   @Override
   public void publishResults(CharSequence constraint, FilterResults results) {
      // Runs on the UI thread. For an empty query this points items back at the allItems object
      // itself.
      adapter.items = (ArrayList<ClsReportResultFTWHSCS>) results.values;
      adapter.notifyDataSetChanged();
   }
}
