/*
 * Filters MekanikAdapter's mechanics by nrp or name. performFiltering builds the result from
 * allItems, and publishResults stores it in filteredItems and refreshes the list.
 */
package app.dashboard.adapter;

import android.widget.Filter;

import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;

import java.util.ArrayList;
import java.util.List;

public class MekanikFilter extends Filter {

   private final MekanikAdapter adapter;

   MekanikFilter(MekanikAdapter adapter) {
    super();
    this.adapter = adapter;

   }


   @Override
   protected FilterResults performFiltering(CharSequence charSequence) {
    String filterPattern = charSequence.toString();
    List<ClsListMekanikQuarotix> result;
    if (filterPattern.isEmpty())  {
     result = adapter.allItems;
    } else {
     ArrayList<ClsListMekanikQuarotix> filteredList = new ArrayList<>();
     for (ClsListMekanikQuarotix row : adapter.allItems) {
      // The match is a case-insensitive substring test, so pattern "ab" keeps a row whose name
      // contains "AB"; getNrp and getNamamek must be non-null.
      if (row.getNrp().toLowerCase().contains(filterPattern.toLowerCase()) || row.getNamamek().toLowerCase().contains(filterPattern.toLowerCase())) {
       filteredList.add(row);
      }
     }
     result = filteredList;  //here we filtered
    }
    FilterResults filterResults = new FilterResults();
    filterResults.values = result;
    return filterResults;
   }

   @Override
   protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
    // The cast needs allItems to be an ArrayList when the pattern is empty.
    adapter.filteredItems = (ArrayList<ClsListMekanikQuarotix>) filterResults.values;
    adapter.notifyDataSetChanged();
   }
  }
