package app.dashboard.adapter;

import android.widget.Filter;

import com.calnovik.general.mtbu.quarotix.model.ClsListMekanikQuarotix;

import java.util.ArrayList;

/**
 * Filters mechanics by NRP or name. It updates the adapter's filteredItems directly.
 */
public class MekanikFilter extends Filter {

   private final MekanikAdapter adapter;

   MekanikFilter(MekanikAdapter adapter) {
    super();
    this.adapter = adapter;

   }


   @Override
   protected FilterResults performFiltering(CharSequence charSequence) {
    String filterPattern = charSequence.toString();
    // An empty pattern restores the full list.
    if (filterPattern.isEmpty())  {
     adapter.filteredItems = adapter.allItems;
    } else {
     ArrayList<ClsListMekanikQuarotix> filteredList = new ArrayList<>();
     for (ClsListMekanikQuarotix row : adapter.allItems) {
      // The match is a case-insensitive substring test. Both getNrp() and getNamamek() must be
      // non-null.
      if (row.getNrp().toLowerCase().contains(filterPattern.toLowerCase()) || row.getNamamek().toLowerCase().contains(filterPattern.toLowerCase())) {
       filteredList.add(row);
      }
     }
     adapter.filteredItems = filteredList;  //here we filtered
    }
    FilterResults filterResults = new FilterResults();
    filterResults.values = adapter.filteredItems;
    return filterResults;
   }

   @Override
   protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
    // The cast assumes values holds an ArrayList or the adapter's own list object.
    adapter.filteredItems = (ArrayList<ClsListMekanikQuarotix>) filterResults.values;
    adapter.notifyDataSetChanged();
   }
  }
