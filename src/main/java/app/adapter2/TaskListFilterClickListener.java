/*
 * Applies a progress filter picked in a DivisionFilterAdapter dialog to one of two list screens,
 * chosen by the adapter's mode: "PustakaRisalah" drives TaskListAtasanList and "History" drives
 * HistoryListActivity. Tapping the row already selected clears every filter, and tapping another
 * row filters by that Filter's VALUE_ alone. Both paths reset paging to 0, reload, dismiss the
 * dialog and empty the search field; other modes change nothing.
 */
package app.adapter2;

import android.view.View;

import com.calnovik.cdo.model.filter.Filter;
import com.calnovik.cdo.views.menu.history.HistoryListActivity;
import com.calnovik.cdo.views.menu.taskList.TaskListAtasanList;

public class TaskListFilterClickListener implements View.OnClickListener {
/**
 * Supplies mode, selectedPosition and context; the context must be the screen that matches the
 * mode, since each branch casts it.
 */
public final DivisionFilterAdapter adapter;
	public final int position;
	public final Filter filter;

	/**
	 * pos and filter are the row that was bound when the listener was made; the position is not
	 * read again at click time.
	 */
	public TaskListFilterClickListener(DivisionFilterAdapter adapter, int pos, Filter filter) {

		this.adapter = adapter;
		this.position = pos;
		this.filter = filter;
	}

	@Override
	public void onClick(View v) {
		// Modes are compared with equals, so they must match exactly, including case.
		if (adapter.mode.equals("PustakaRisalah")) {
			// On a repeat tap, the division, department, progress, status and search strings and
			// the pending tag are emptied, selectedProgressId goes to -1 and useFilterQuery is
			// turned off. On a new choice, progressFilter takes the Filter's VALUE_, the other
			// filter strings are emptied, the other selected ids go to -1 and selectedProgressId
			// becomes the row position.
			if (adapter.selectedPosition == this.position) {
				((TaskListAtasanList) adapter.context).divisionFilter = "";
				((TaskListAtasanList) adapter.context).departmentFilter = "";
				((TaskListAtasanList) adapter.context).progressFilter = "";
				((TaskListAtasanList) adapter.context).juaraStatusFilter = "";
				((TaskListAtasanList) adapter.context).searchQuery = "";
				((TaskListAtasanList) adapter.context).pendingTag = "";
				((TaskListAtasanList) adapter.context).selectedProgressId = -1;
				((TaskListAtasanList) adapter.context).page = 0;
				((TaskListAtasanList) adapter.context).useFilterQuery = false;
				((TaskListAtasanList) adapter.context).loadData(false);
				((TaskListAtasanList) adapter.context).filterDialog.dismiss();
				((TaskListAtasanList) adapter.context).searchField.setText("");
			} else {
				((TaskListAtasanList) adapter.context).divisionFilter = "";
				((TaskListAtasanList) adapter.context).departmentFilter = "";
				((TaskListAtasanList) adapter.context).progressFilter = filter.getVALUE_();
				((TaskListAtasanList) adapter.context).juaraStatusFilter = "";
				((TaskListAtasanList) adapter.context).page = 0;
				((TaskListAtasanList) adapter.context).selectedJuaraStatusId = -1;
				((TaskListAtasanList) adapter.context).selectedDepartmentId = -1;
				((TaskListAtasanList) adapter.context).selectedProgressId = this.position;
				((TaskListAtasanList) adapter.context).selectedStatusId = -1;
				((TaskListAtasanList) adapter.context).useFilterQuery = true;
				((TaskListAtasanList) adapter.context).loadData(false);
				((TaskListAtasanList) adapter.context).useFilterQuery = true;
				((TaskListAtasanList) adapter.context).loadData(false);
				((TaskListAtasanList) adapter.context).filterDialog.dismiss();
				((TaskListAtasanList) adapter.context).searchField.setText("");
			}
		} else if (adapter.mode.equals("History")) {
			// Follows the same pattern with HistoryListActivity's fields. A repeat tap empties the
			// filters, keyword and temp, sets progressId to -1 and filterActive to false. A new
			// choice sets progressFilter from VALUE_, sets divisiId, statusId and deptId to -1 and
			// progressId to the row position, then calls loadHistory.
			if (adapter.selectedPosition == this.position) {
				((HistoryListActivity) adapter.context).divisiFilter = "";
				((HistoryListActivity) adapter.context).statusFilter = "";
				((HistoryListActivity) adapter.context).progressFilter = "";
				((HistoryListActivity) adapter.context).deptFilter = "";
				((HistoryListActivity) adapter.context).keyword = "";
				((HistoryListActivity) adapter.context).progressId = -1;
				((HistoryListActivity) adapter.context).temp = "";
				((HistoryListActivity) adapter.context).pageOffset = 0;
				((HistoryListActivity) adapter.context).filterActive = false;
				((HistoryListActivity) adapter.context).loadHistory(false);
				((HistoryListActivity) adapter.context).filterDialog.dismiss();
				((HistoryListActivity) adapter.context).searchEdit.setText("");
			} else {
				((HistoryListActivity) adapter.context).divisiFilter = "";
				((HistoryListActivity) adapter.context).statusFilter = "";
				((HistoryListActivity) adapter.context).progressFilter = filter.getVALUE_();
				((HistoryListActivity) adapter.context).deptFilter = "";
				((HistoryListActivity) adapter.context).pageOffset = 0;
				((HistoryListActivity) adapter.context).divisiId = -1;
				((HistoryListActivity) adapter.context).statusId = -1;
				((HistoryListActivity) adapter.context).deptId = -1;
				((HistoryListActivity) adapter.context).progressId = this.position;
				((HistoryListActivity) adapter.context).filterActive = true;
				((HistoryListActivity) adapter.context).loadHistory(false);
				((HistoryListActivity) adapter.context).filterActive = true;
				((HistoryListActivity) adapter.context).loadHistory(false);
				((HistoryListActivity) adapter.context).filterDialog.dismiss();
				((HistoryListActivity) adapter.context).searchEdit.setText("");
			}
		} else if (adapter.mode.equals("User")) {

		}
	}
}
