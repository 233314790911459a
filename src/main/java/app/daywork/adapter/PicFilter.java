/*
 * Filters a PicAdapter's people by a search string. performFiltering matches against allItems, and
 * publishResults swaps the result into the adapter's items before telling it to redraw.
 */
package app.daywork.adapter;

import android.widget.Filter;

import com.calnovik.general.model.cls_dw_pic;

import java.util.ArrayList;

public class PicFilter extends Filter {
  public final PicAdapter adapter;

  public PicFilter(PicAdapter picAdapter) {
    super();
    this.adapter = picAdapter;
  }

  @Override
  public FilterResults performFiltering(CharSequence constraint) {
    FilterResults filterResults = new FilterResults();
    String charString = constraint.toString();
    // An empty query hands back allItems itself, which restores the full list.
    if (charString.isEmpty()) {
      filterResults.values = adapter.allItems;
    } else {

      ArrayList<cls_dw_pic> filteredList = new ArrayList<>();

      // Every field is compared as a case-insensitive substring. For example, the query "eng"
      // keeps a row whose department is "Engineering".
      for (cls_dw_pic row : adapter.allItems) {

        // match on name, NRP, department or position
        if (row.getNama().toLowerCase().contains(charString.toLowerCase())
            || row.getNrp().toLowerCase().contains(charString.toLowerCase())
            || row.getDept().toLowerCase().contains(charString.toLowerCase())
            || row.getPosition().toLowerCase().contains(charString.toLowerCase())) {
          filteredList.add(row);
        }
      }

      filterResults.values = filteredList;
    }

    return filterResults;
  }

  @Override
  public void publishResults(CharSequence constraint, FilterResults results) {
    adapter.items = (ArrayList<cls_dw_pic>) results.values;
    // Replacing items before notifying means getItemCount and onBindViewHolder read the new list
    // when the rows are redrawn.
    adapter.notifyDataSetChanged();
  }
}
