/*
 * Applies or clears a list filter when a row of FilterSelectAdapter is tapped, writing straight
 * into the fields of the hosting activity and then reloading it. The adapter's mode chooses the
 * activity: "PustakaRisalah" means TaskListAtasanList and "History" means HistoryListActivity, and
 * any other mode makes a tap do nothing. Tapping the row that is already selected works as a
 * toggle that drops every filter. Tapping another row sets that row's filter value and clears the
 * other filter strings. In each case paging goes back to the start before the reload, and the
 * filter dialog is dismissed.
 */
package app.adapter2;

import android.view.View;

import com.calnovik.cdo.model.filter.Filter;
import com.calnovik.cdo.views.menu.history.HistoryListActivity;
import com.calnovik.cdo.views.menu.taskList.TaskListAtasanList;

/**
 * The context must be the activity that matches the mode, or each cast throws ClassCastException.
 */
public class FilterClickListener implements View.OnClickListener {

    public final FilterSelectAdapter adapter;
    /**
     * Bind-time row index, compared with the adapter's selectedPosition to find a repeated tap.
     */
    public final int position;
    /**
     * Source of the VALUE_ that becomes the active filter.
     */
    public final Filter filter;

    public FilterClickListener(FilterSelectAdapter adapter, int position, Filter filter) {
        this.adapter = adapter;
        this.position = position;
        this.filter = filter;
    }

    @Override
    public void onClick(View view) {
        // equals is called on mode, so the adapter must be given a non-null mode.
        if(adapter.mode.equals("PustakaRisalah")) {
            // A repeated tap empties every filter string and the search text, sets
            // selectedStatusId to -1 and useFilterQuery to false, so the reload at page 0 shows
            // the unfiltered list. Another row sets departmentFilter to its value, records
            // position in selectedStatusId and resets the other selection indexes to -1.
            if(adapter.selectedPosition == position){
                ((TaskListAtasanList)adapter.context).searchQuery = "";
                ((TaskListAtasanList)adapter.context).pendingTag = "";
                ((TaskListAtasanList)adapter.context).departmentFilter = "";
                ((TaskListAtasanList)adapter.context).progressFilter = "";
                ((TaskListAtasanList)adapter.context).juaraStatusFilter = "";
                ((TaskListAtasanList)adapter.context).divisionFilter = "";
                ((TaskListAtasanList)adapter.context).selectedStatusId = -1;
                ((TaskListAtasanList)adapter.context).useFilterQuery = false;
                ((TaskListAtasanList)adapter.context).page = 0;
                ((TaskListAtasanList)adapter.context).searchField.setText("");
                ((TaskListAtasanList)adapter.context).loadData(false);
                ((TaskListAtasanList)adapter.context).filterDialog.dismiss();
            }else{
                ((TaskListAtasanList)adapter.context).departmentFilter = filter.getVALUE_();
                ((TaskListAtasanList)adapter.context).progressFilter = "";
                ((TaskListAtasanList)adapter.context).juaraStatusFilter = "";
                ((TaskListAtasanList)adapter.context).page = 0;
                ((TaskListAtasanList)adapter.context).divisionFilter = "";
                ((TaskListAtasanList)adapter.context).selectedProgressId = -1;
                ((TaskListAtasanList)adapter.context).selectedStatusId = position;
                ((TaskListAtasanList)adapter.context).selectedDepartmentId = -1;
                ((TaskListAtasanList)adapter.context).selectedJuaraStatusId = -1;
                ((TaskListAtasanList)adapter.context).useFilterQuery = true;
                ((TaskListAtasanList)adapter.context).searchField.setText("");
                ((TaskListAtasanList)adapter.context).loadData(false);
                ((TaskListAtasanList)adapter.context).filterDialog.dismiss();
            }
        }else if(adapter.mode.equals("History")) {
            // Same toggle for the history list. A repeated tap clears the status, division,
            // department and progress filters and the keyword, sets filterActive to false and
            // reloads from offset 0. Another row sets statusFilter to its value, records position
            // in deptId and reloads with filterActive true.
            if(adapter.selectedPosition == position){
                ((HistoryListActivity)adapter.context).statusFilter = "";
                ((HistoryListActivity)adapter.context).divisiFilter = "";
                ((HistoryListActivity)adapter.context).deptFilter = "";
                ((HistoryListActivity)adapter.context).progressFilter = "";

                ((HistoryListActivity)adapter.context).keyword = "";
                ((HistoryListActivity)adapter.context).temp = "";
                ((HistoryListActivity)adapter.context).deptId = -1;
                ((HistoryListActivity)adapter.context).pageOffset = 0;
                ((HistoryListActivity)adapter.context).filterActive = false;
                ((HistoryListActivity)adapter.context).loadHistory(false);
                ((HistoryListActivity)adapter.context).filterDialog.dismiss();
                ((HistoryListActivity)adapter.context).searchEdit.setText("");
            }else{
                ((HistoryListActivity)adapter.context).statusFilter = filter.getVALUE_();
                ((HistoryListActivity)adapter.context).pageOffset = 0;
                ((HistoryListActivity)adapter.context).divisiFilter = "";
                ((HistoryListActivity)adapter.context).deptFilter = "";
                ((HistoryListActivity)adapter.context).progressFilter = "";
                ((HistoryListActivity)adapter.context).statusId = -1;
                ((HistoryListActivity)adapter.context).deptId = position;
                ((HistoryListActivity)adapter.context).progressId = -1;
                ((HistoryListActivity)adapter.context).divisiId = -1;
                ((HistoryListActivity)adapter.context).filterActive = true;
                ((HistoryListActivity)adapter.context).loadHistory(false);
                ((HistoryListActivity)adapter.context).filterActive = true;
                ((HistoryListActivity)adapter.context).loadHistory(false);
                ((HistoryListActivity)adapter.context).filterDialog.dismiss();
                ((HistoryListActivity)adapter.context).searchEdit.setText("");
            }
        }
    }
}
