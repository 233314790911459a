/*
 * Pull-to-refresh handler for the open backlog screen. Each refresh gesture calls loadBacklog with
 * the "district_tca" preference, the same call the refresh button makes.
 */
package app.ixvobex.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calnovik.tca.activity.IxvoBexOpenBacklog;

public class BacklogRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final IxvoBexOpenBacklog backlog;

    public BacklogRefreshListener(IxvoBexOpenBacklog backlog) {
        this.backlog = backlog;
    }

    @Override
    public void onRefresh() {
        backlog.loadBacklog(backlog.preferences.getString("district_tca"));
    }
}
