/*
 * Retries a list load by calling loadData(true) on TaskListAtasanList; the matching listener that
 * passes false differs only in this flag.
 */
package app.tasklist.callback;

import com.calnovik.cdo.views.menu.taskList.TaskListAtasanList;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;

public class ListRetryWithRefreshListener implements AdapterRetryListener {
    public final TaskListAtasanList list;
    public ListRetryWithRefreshListener(TaskListAtasanList list) {
        this.list = list;
    }
    @Override
    public void onRetry() {
        list.loadData(true);
    }
}
