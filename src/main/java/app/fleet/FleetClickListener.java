/*
 * Click listener that passes its mapping screen to the static submitCluster method of
 * MapingClusterFleet each time the attached view is tapped.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.MapingClusterFleet;

public class FleetClickListener implements View.OnClickListener {

    public final MapingClusterFleet fleet;

    public FleetClickListener(MapingClusterFleet fleet) {
        this.fleet = fleet;
    }

    @Override
    public void onClick(View view) {
        MapingClusterFleet.submitCluster(fleet);
    }
}
