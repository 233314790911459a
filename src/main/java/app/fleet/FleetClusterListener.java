package app.fleet;

import android.app.Activity;

import app.ui.list.ClusterFleetAdapter;

/**
 * The listener that ListCluster's rows are bound with (ClusterListCallback hands it to ClusterFleetAdapter): it knows
 * the list screen, which ClusterFleetClickListener reads through getActivity() to open a cluster's mapping form
 * (MapingClusterFleet) from it and to close the list.
 */
public class FleetClusterListener implements ClusterFleetAdapter.ClusterActionListener {

    private final Activity activity;

    public FleetClusterListener(Activity activity) {
        this.activity = activity;
    }

    /** The screen that shows the clusters. */
    public Activity getActivity() {
        return activity;
    }
}
