package app.tasklist.callback;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.views.menu.taskList.TaskListAtasanList;

import ui.sheet.EndlessScrollListener;

/**
 * Loads the next block of the user task list when it is scrolled to its end. Only the user list is
 * paged (loadData); the other lists come whole from loadTaskList.
 */
public class PaginationScrollListener extends EndlessScrollListener {

    public final TaskListAtasanList list;

    public PaginationScrollListener(TaskListAtasanList list, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.list = list;
    }

    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        if (list.isUserList && list.items.size() < list.totalData) {
            // the server's skip: ten rows a block
            list.page += 10;
            list.loadData(true);
        }
    }
}
