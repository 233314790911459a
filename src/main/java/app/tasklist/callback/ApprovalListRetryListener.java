/*
 * Re-runs a failed load by forwarding the adapter's retry request to loadTaskList on the same
 * TaskListAtasanList.
 */
package app.tasklist.callback;

import com.calnovik.cdo.views.menu.taskList.TaskListAtasanList;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;

public class ApprovalListRetryListener implements AdapterRetryListener {
    public final TaskListAtasanList list;
    public ApprovalListRetryListener(TaskListAtasanList list) {
        this.list = list;
    }
    @Override
    public void onRetry() {
        list.loadTaskList();
    }
}
