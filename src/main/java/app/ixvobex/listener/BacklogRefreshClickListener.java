/*
 * Button click handler that reloads the open backlog list. It passes the district read from the
 * "district_tca" preference to loadBacklog on the given screen.
 */
package app.ixvobex.listener;

import android.view.View;

import com.calnovik.tca.activity.IxvoBexOpenBacklog;

public class BacklogRefreshClickListener implements View.OnClickListener {
    private final IxvoBexOpenBacklog backlog;

    public BacklogRefreshClickListener(IxvoBexOpenBacklog backlog) {
        this.backlog = backlog;
    }

    @Override
    public void onClick(View v) {
        backlog.loadBacklog(backlog.preferences.getString("district_tca"));
    }
}
