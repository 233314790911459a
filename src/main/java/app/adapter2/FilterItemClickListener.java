/*
 * Click handler for a DeptFilterAdapter row that writes filter state straight into the host
 * activity and reloads its list. The adapter's selectedType picks the host: "PustakaRisalah" casts
 * the context to TaskListAtasanList and "History" casts it to HistoryListActivity. Any other type
 * does nothing. Within each host, tapping the row that is already selected clears the filters and
 * turns filtering off, while tapping another row stores that row's VALUE_ and index and turns
 * filtering on. Both paths empty the search box, reload and then dismiss the filter dialog.
 */
package app.adapter2;

import android.view.View;

import com.calnovik.cdo.model.filter.Filter;
import com.calnovik.cdo.views.menu.history.HistoryListActivity;
import com.calnovik.cdo.views.menu.taskList.TaskListAtasanList;

public class FilterItemClickListener implements View.OnClickListener {
    public final DeptFilterAdapter adapter;
    public final int position;
    public final Filter filter;

    public FilterItemClickListener(DeptFilterAdapter adapter, int position, Filter filter) {
        this.adapter = adapter;
        this.position = position;
        this.filter = filter;
    }

    @Override
    public void onClick(View view) {
        // equals is called on selectedType, so a null type given to the adapter throws here; the
        // field's empty default matches neither branch.
        if (adapter.selectedType.equals("PustakaRisalah")) {
            // Tapping the highlighted row again works as a toggle: the filters, page, search
            // query, pending tag and status and progress ids are cleared, and the list reloads
            // without the filter query. Otherwise the row's VALUE_ becomes divisionFilter, its
            // index becomes selectedProgressId, the other ids drop to -1 and useFilterQuery turns
            // on. For example, tapping row 2 while row 0 is selected stores row 2's value and the
            // id 2.
            if (adapter.selectedPosition == position) {
                ((TaskListAtasanList) adapter.context).juaraStatusFilter = "";
                ((TaskListAtasanList) adapter.context).progressFilter = "";
                ((TaskListAtasanList) adapter.context).divisionFilter = "";
                ((TaskListAtasanList) adapter.context).page = 0;
                ((TaskListAtasanList) adapter.context).departmentFilter = "";
                ((TaskListAtasanList) adapter.context).searchQuery = "";
                ((TaskListAtasanList) adapter.context).pendingTag = "";
                ((TaskListAtasanList) adapter.context).selectedStatusId = -1;
                ((TaskListAtasanList) adapter.context).selectedProgressId = -1;
                ((TaskListAtasanList) adapter.context).useFilterQuery = false;
                ((TaskListAtasanList) adapter.context).searchField.setText("");
                ((TaskListAtasanList) adapter.context).loadData(false);
                ((TaskListAtasanList) adapter.context).filterDialog.dismiss();
            } else {
                ((TaskListAtasanList) adapter.context).juaraStatusFilter = "";
                ((TaskListAtasanList) adapter.context).page = 0;
                ((TaskListAtasanList) adapter.context).progressFilter = "";
                ((TaskListAtasanList) adapter.context).divisionFilter = filter.getVALUE_();
                ((TaskListAtasanList) adapter.context).departmentFilter = "";
                ((TaskListAtasanList) adapter.context).selectedProgressId = position;
                ((TaskListAtasanList) adapter.context).selectedStatusId = -1;
                ((TaskListAtasanList) adapter.context).selectedDepartmentId = -1;
                ((TaskListAtasanList) adapter.context).selectedJuaraStatusId = -1;
                ((TaskListAtasanList) adapter.context).useFilterQuery = true;
                ((TaskListAtasanList) adapter.context).searchField.setText("");
                ((TaskListAtasanList) adapter.context).loadData(false);
                ((TaskListAtasanList) adapter.context).filterDialog.dismiss();
            }
        } else if (adapter.selectedType.equals("History")) {
            // The history screen gets the same toggle. Reselecting clears statusFilter,
            // divisiFilter, deptFilter, progressFilter, keyword, temp, deptId and statusId, and
            // sets filterActive to false. Picking another row puts its VALUE_ in deptFilter and
            // its index in statusId, sets deptId, progressId and divisiId to -1, and sets
            // filterActive to true. pageOffset is reset to 0 in both cases before
            // loadHistory(false) is called.
            if (adapter.selectedPosition == position) {
                ((HistoryListActivity) adapter.context).statusFilter = "";
                ((HistoryListActivity) adapter.context).divisiFilter = "";
                ((HistoryListActivity) adapter.context).deptFilter = "";
                ((HistoryListActivity) adapter.context).pageOffset = 0;
                ((HistoryListActivity) adapter.context).progressFilter = "";
                ((HistoryListActivity) adapter.context).keyword = "";
                ((HistoryListActivity) adapter.context).temp = "";
                ((HistoryListActivity) adapter.context).deptId = -1;
                ((HistoryListActivity) adapter.context).statusId = -1;
                ((HistoryListActivity) adapter.context).filterActive = false;
                ((HistoryListActivity) adapter.context).searchEdit.setText("");
                ((HistoryListActivity) adapter.context).loadHistory(false);
                ((HistoryListActivity) adapter.context).filterDialog.dismiss();
            } else {
                ((HistoryListActivity) adapter.context).statusFilter = "";
                ((HistoryListActivity) adapter.context).pageOffset = 0;
                ((HistoryListActivity) adapter.context).divisiFilter = "";
                ((HistoryListActivity) adapter.context).deptFilter = filter.getVALUE_();
                ((HistoryListActivity) adapter.context).progressFilter = "";
                ((HistoryListActivity) adapter.context).statusId = position;
                ((HistoryListActivity) adapter.context).deptId = -1;
                ((HistoryListActivity) adapter.context).progressId = -1;
                ((HistoryListActivity) adapter.context).divisiId = -1;
                ((HistoryListActivity) adapter.context).filterActive = true;
                ((HistoryListActivity) adapter.context).searchEdit.setText("");
                ((HistoryListActivity) adapter.context).loadHistory(false);
                ((HistoryListActivity) adapter.context).filterDialog.dismiss();
            }
        }
    }
}
