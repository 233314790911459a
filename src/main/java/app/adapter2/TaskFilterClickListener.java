/*
 * Applies or clears a filter on a list screen when a filter row is tapped, and picks the screen
 * from the adapter's selectedText. For "PustakaRisalah" it updates a TaskListAtasanList, and for
 * "History" it updates a HistoryListActivity. Both are reached by casting the adapter's context,
 * so that context must be the matching activity. Either way, the screen restarts its list from the
 * first page, reloads it and closes its filter dialog. Any other selectedText does nothing.
 */
package app.adapter2;

import android.view.View;

import com.calnovik.cdo.model.filter.Filter;
import com.calnovik.cdo.views.menu.history.HistoryListActivity;
import com.calnovik.cdo.views.menu.taskList.TaskListAtasanList;

public class TaskFilterClickListener implements View.OnClickListener {
    /**
     * Shared by every row in the dialog. Its selectedIndex is compared with this row's position to
     * decide between clearing a filter and applying one.
     */
    public final ProgressFilterAdapter adapter;
    public final int position;
    public final Filter filter;

    public TaskFilterClickListener(ProgressFilterAdapter adapter, int position, Filter filter) {
        this.adapter = adapter;
        this.position = position;
        this.filter = filter;
    }

    @Override
    public void onClick(View v) {
        // selectedText is compared exactly, so its case must match these literals.
        if (adapter.selectedText.equals("PustakaRisalah")) {
            // Tapping the selected row again acts as a toggle. All filter strings and the search
            // query are emptied, selectedJuaraStatusId returns to -1, the search box is cleared,
            // and the data reloads with useFilterQuery off. Tapping any other row puts the
            // Filter's VALUE_ into divisionFilter, stores the position in selectedJuaraStatusId,
            // resets the other selection ids to -1 and sets page to 0.
            if (adapter.selectedIndex == position) {
                ((TaskListAtasanList)adapter.context).page = 0;
                ((TaskListAtasanList)adapter.context).departmentFilter = "";
                ((TaskListAtasanList)adapter.context).progressFilter = "";
                ((TaskListAtasanList)adapter.context).juaraStatusFilter = "";
                ((TaskListAtasanList)adapter.context).divisionFilter = "";
                ((TaskListAtasanList)adapter.context).searchQuery = "";
                ((TaskListAtasanList)adapter.context).pendingTag = "";
                ((TaskListAtasanList)adapter.context).selectedJuaraStatusId = -1;
                ((TaskListAtasanList)adapter.context).useFilterQuery = false;
                ((TaskListAtasanList)adapter.context).searchField.setText("");
                ((TaskListAtasanList)adapter.context).loadData(false);
                ((TaskListAtasanList)adapter.context).filterDialog.dismiss();
            }else{
                ((TaskListAtasanList)adapter.context).departmentFilter = "";
                ((TaskListAtasanList)adapter.context).progressFilter = "";
                ((TaskListAtasanList)adapter.context).juaraStatusFilter = "";
                ((TaskListAtasanList)adapter.context).divisionFilter = filter.getVALUE_();
                ((TaskListAtasanList)adapter.context).selectedProgressId = -1;
                ((TaskListAtasanList)adapter.context).selectedStatusId = -1;
                ((TaskListAtasanList)adapter.context).selectedDepartmentId = -1;
                ((TaskListAtasanList)adapter.context).selectedJuaraStatusId = position;
                ((TaskListAtasanList)adapter.context).useFilterQuery = true;
                ((TaskListAtasanList)adapter.context).page = 0;
                ((TaskListAtasanList)adapter.context).loadData(false);
                ((TaskListAtasanList)adapter.context).useFilterQuery = true;
                ((TaskListAtasanList)adapter.context).searchField.setText("");
                ((TaskListAtasanList)adapter.context).loadData(false);
                ((TaskListAtasanList)adapter.context).filterDialog.dismiss();

            }
        } else if (adapter.selectedText.equals("History")) {
            // The history screen uses the same toggle. A repeat tap empties every filter and the
            // keyword, sets divisiId to -1 and pageOffset to 0, and reloads with filterActive
            // false. Any other row puts the Filter's VALUE_ into progressFilter, resets statusId,
            // deptId and progressId to -1, and stores the position in divisiId.
            if (adapter.selectedIndex == position) {
                ((HistoryListActivity)adapter.context).statusFilter = "";
                ((HistoryListActivity)adapter.context).divisiFilter = "";
                ((HistoryListActivity)adapter.context).deptFilter = "";
                ((HistoryListActivity)adapter.context).progressFilter = "";
                ((HistoryListActivity)adapter.context).keyword = "";
                ((HistoryListActivity)adapter.context).temp = "";
                ((HistoryListActivity)adapter.context).divisiId = -1;
                ((HistoryListActivity)adapter.context).pageOffset = 0;
                ((HistoryListActivity)adapter.context).filterActive = false;
                ((HistoryListActivity)adapter.context).loadHistory(false);
                ((HistoryListActivity)adapter.context).filterDialog.dismiss();
                ((HistoryListActivity)adapter.context).searchEdit.setText("");
            }else{
                ((HistoryListActivity)adapter.context).statusFilter = "";
                ((HistoryListActivity)adapter.context).pageOffset = 0;
                ((HistoryListActivity)adapter.context).divisiFilter = "";
                ((HistoryListActivity)adapter.context).deptFilter = "";
                ((HistoryListActivity)adapter.context).progressFilter = filter.getVALUE_();
                ((HistoryListActivity)adapter.context).statusId = -1;
                ((HistoryListActivity)adapter.context).deptId = -1;
                ((HistoryListActivity)adapter.context).progressId = -1;
                ((HistoryListActivity)adapter.context).divisiId = position;
                ((HistoryListActivity)adapter.context).filterActive = true;
                ((HistoryListActivity)adapter.context).loadHistory(false);
                ((HistoryListActivity)adapter.context).filterDialog.dismiss();
                ((HistoryListActivity)adapter.context).searchEdit.setText("");

            }
        }
    }
}
