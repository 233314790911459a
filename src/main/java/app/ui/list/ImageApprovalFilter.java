/*
 * Filters ImageApprovalAdapter rows against a search string. performFiltering scans allItems and
 * returns either allItems itself, for an empty query, or a new list of matching rows.
 * publishResults then points adapter.items at that result and refreshes the list. Matching is a
 * case-insensitive substring test on the description, the date and the approve remark.
 */
package app.ui.list;

import android.text.TextUtils;
import android.widget.Filter;

import com.calnovik.general.model.ClsImpageApprv;

import java.util.ArrayList;

public class ImageApprovalFilter extends Filter {
   private final ImageApprovalAdapter adapter;

   public ImageApprovalFilter(ImageApprovalAdapter adapter) {
      this.adapter = adapter;
   }
   @Override
   public FilterResults performFiltering(CharSequence constraint) {
      // constraint must not be null, because toString is called on it directly.
      final String charString = constraint.toString();

      Object result;
      if (charString.isEmpty()) {
         result = adapter.allItems;
      } else {
         ArrayList<ClsImpageApprv> filteredList = new ArrayList<>();
         for (ClsImpageApprv item : adapter.allItems) {
            // Any exception drops the item, for example a null description throwing in
            // toLowerCase. Because of short-circuiting, a null description drops the row even when
            // its date would match.
            try {
               // Both branches run the same three-field test, so an empty modul does not change
               // the outcome.
               if (!TextUtils.isEmpty(item.getModul())) {
                  if (item.getDeskripsi().toLowerCase().contains(charString.toLowerCase())
                          || item.getTanggal().toLowerCase().contains(charString.toLowerCase())
                          || item.getApprove_remark().toLowerCase().contains(charString.toLowerCase())) {
                     filteredList.add(item);
                  }
               } else {
                  if (item.getDeskripsi().toLowerCase().contains(charString.toLowerCase())
                          || item.getTanggal().toLowerCase().contains(charString.toLowerCase())
                          || item.getApprove_remark().toLowerCase().contains(charString.toLowerCase())) {
                     filteredList.add(item);
                  }
               }
            } catch (Exception e) {}

         }
         // items is set only in publishResults, on the UI thread.
         result = filteredList;
      }

      FilterResults filterResults = new FilterResults();
      filterResults.values = result;

      return filterResults;
   }

   @Override
   public void publishResults(CharSequence constraint, FilterResults results) {
      // publishResults runs on the UI thread, so items is swapped and notifyDataSetChanged called
      // there. allItems stays unchanged, so the next query still searches everything.
      adapter.items = (ArrayList<ClsImpageApprv>) results.values;
      adapter.notifyDataSetChanged();
   }
}
