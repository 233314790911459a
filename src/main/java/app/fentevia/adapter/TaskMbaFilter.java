/*
 * Searches the task adapter's unfiltered list without regard to case, matching on BA id, creator
 * or status description. An empty query returns the unfiltered list unchanged.
 */
package app.fentevia.adapter;

import android.widget.Filter;

import com.calnovik.general.jiep.off_hire.model.ClsTaskMba;

import java.util.ArrayList;

public class TaskMbaFilter extends Filter {
    public final TaskMbaAdapter adapter;

    public TaskMbaFilter(TaskMbaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        String charString = charSequence.toString();
        FilterResults filterResults = new FilterResults();
        if (charString.isEmpty()) {
            // filteredTaskList is the unfiltered source here, so clearing the query shows every
            // task again.
            filterResults.values = adapter.filteredTaskList;
        } else {
            ArrayList<ClsTaskMba> filteredList = new ArrayList<>();
            for (ClsTaskMba model : adapter.filteredTaskList) {
                // Lowercasing both sides makes the match ignore case; the query 'ba-0' keeps a
                // task whose id is 'BA-012'.
                if (model.getBa_id().toLowerCase().contains(charString.toLowerCase()) ||
                        model.getBa_creator().toLowerCase().contains(charString.toLowerCase()) ||
                        model.getStatus_ba_desc().toLowerCase().contains(charString.toLowerCase())
                ) {
                    filteredList.add(model);
                }
            }
            filterResults.values = filteredList;
        }

        // publishResults assigns the result to taskList on the UI thread and then redraws.
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // The result replaces taskList while filteredTaskList is left as it is, so later searches
        // still start from all tasks.
        adapter.taskList = (ArrayList<ClsTaskMba>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
