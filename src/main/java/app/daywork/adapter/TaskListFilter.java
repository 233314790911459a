/*
 * Searches a TaskListAdapter's full list for rows whose daywork id, job description or notes
 * contain the query, ignoring case. Matching happens in performFiltering, off the UI thread.
 * publishResults then swaps the matches into items and redraws.
 */
package app.daywork.adapter;

import android.widget.Filter;

import com.calnovik.onepama.table.general.tbl_dw_list_tasklist;

import java.util.ArrayList;

public class TaskListFilter extends Filter {
  public final TaskListAdapter adapter;

  public TaskListFilter(TaskListAdapter taskListAdapter) {
    super();
    this.adapter = taskListAdapter;
  }

  @Override
  public FilterResults performFiltering(CharSequence constraint) {
    String charString = constraint.toString();
    Object filtered;
    // An empty query restores allItems as the shown list.
    if (charString.isEmpty()) {
      filtered = adapter.allItems;
    } else {

      ArrayList<tbl_dw_list_tasklist> filteredList = new ArrayList<>();

      // Notes are checked for null before matching, while id and description are called without a
      // check. For example, "late" keeps a row whose notes read "Late start".
      for (tbl_dw_list_tasklist row : adapter.allItems) {

        // match on daywork id, job description or notes
        if (row.getId_dw().toLowerCase().contains(charString.toLowerCase())
            || row.getDesk_pekerjaan().toLowerCase().contains(charString.toLowerCase()) || (row.getNotes() != null && row.getNotes()
            .toLowerCase()
            .contains(charString.toLowerCase()))) {
          filteredList.add(row);
        }
      }

      filtered = filteredList;
    }

    FilterResults filterResults = new FilterResults();
    // items is assigned only in publishResults on the UI thread.
    filterResults.values = filtered;
    return filterResults;
  }

  @Override
  public void publishResults(CharSequence constraint, FilterResults results) {
    // Runs on the UI thread. Replacing items and then notifying makes the adapter rebind against
    // the new list.
    adapter.items = (ArrayList<tbl_dw_list_tasklist>) results.values;
    adapter.notifyDataSetChanged();
  }
}
