/*
 * Drives paging of the history list: when the inherited endless-scroll logic asks for more rows,
 * this listener advances the offset held on the history activity and has that activity fetch
 * again, so the paging state lives on the activity rather than here.
 */
package app.core.cdo.callbacks.menu.history;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.views.menu.history.HistoryListActivity;

import ui.sheet.EndlessScrollListener;

public class HistoryScrollListener extends EndlessScrollListener {
    public final HistoryListActivity activity;

    public HistoryScrollListener(HistoryListActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }
    @Override
    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        // Move the offset forward by one page of 10 items and request it
        activity.pageOffset += 10;
        activity.loadHistory(true);
    }
}
