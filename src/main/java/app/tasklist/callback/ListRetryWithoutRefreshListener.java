/*
 * Retries a list load by calling loadData(false) on TaskListAtasanList; the matching listener that
 * passes true differs only in this flag.
 */
package app.tasklist.callback;

import com.calnovik.cdo.views.menu.taskList.TaskListAtasanList;
import com.calnovik.onepama.adapter.listener.AdapterRetryListener;

public class ListRetryWithoutRefreshListener implements AdapterRetryListener {
    public final TaskListAtasanList list;
    public ListRetryWithoutRefreshListener(TaskListAtasanList list) {
        this.list = list;
    }
    @Override
    public void onRetry() {
        list.loadData(false);
    }
}
