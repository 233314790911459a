/*
 * Filters the open backlog list as the user types in the search view. Each text change builds a
 * new list from backlog.backlogItems and hands it to the shared OpenBacklogAdapter. It then
 * reapplies the current sort if SortState.sortBy is set. An empty query restores the full list,
 * and nothing happens until backlogItems has been loaded.
 */
package app.ixvobex.listener;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;

import com.calnovik.tca.activity.IxvoBexOpenBacklog;
import com.calnovik.tca.model.ClsOpenBacklog;

import app.tca.SortState;
import app.tca.adapter.OpenBacklogAdapter;

import java.util.ArrayList;

public class BacklogSearchListener implements SearchView.OnQueryTextListener {
    private final IxvoBexOpenBacklog backlog;

    public BacklogSearchListener(IxvoBexOpenBacklog backlog) {
        this.backlog = backlog;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit handling to the SearchView; filtering already happens on
        // each keystroke in onQueryTextChange.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        if (backlog.backlogItems != null) {
            if (s.length() > 0) {
                // Match the query against tyre id or equipment number
                ArrayList<ClsOpenBacklog> filtered = new ArrayList<>();
                for (ClsOpenBacklog item : backlog.backlogItems) {
                    // The match is a case-insensitive substring test, e.g. query "ab1" matches
                    // tyre id "XAB12". The continue stops an item from being added twice when both
                    // fields match.
                    if (item.getTyre_Id().toLowerCase().contains(s.toLowerCase())) {
                        filtered.add(item);
                        continue;
                    }
                    if (item.getEquip_No().toLowerCase().contains(s.toLowerCase())) {
                        filtered.add(item);
                    }
                }
                OpenBacklogAdapter adapter = backlog.backlogAdapter;
                adapter.backlogs = filtered;
                adapter.notifyDataSetChanged();
                // The sort is reapplied after the list is swapped, so the chosen order, if any,
                // applies to the newly assigned rows.
                if (!TextUtils.isEmpty(SortState.sortBy)) {
                    backlog.backlogAdapter.applySort();
                }
            } else {
                // The adapter receives the backlogItems list itself, so both names refer to one
                // list object.
                backlog.backlogAdapter.backlogs = backlog.backlogItems;
                backlog.backlogAdapter.notifyDataSetChanged();
                if (!TextUtils.isEmpty(SortState.sortBy)) {
                    backlog.backlogAdapter.applySort();
                }
            }
        }
        return false;
    }
}
