/*
 * Handles a tap on a cluster fleet row by opening the MapingClusterFleet screen for that fleet. It
 * casts the stored listener to FleetClusterListener to reach its host activity, copies the fleet's
 * pit, cluster id and three GL values into Intent extras, shows the pit in a long toast, starts
 * the screen and finishes the host.
 */
package app.ui.list;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.fleet.FleetClusterListener;

import com.calnovik.general.model.ClsMapingClusterFleet;
import com.calnovik.general.mtbu.fpt.activity.MapingClusterFleet;

public class ClusterFleetClickListener implements View.OnClickListener {

    public final ClusterFleetAdapter.ClusterActionListener listener;
    public final ClsMapingClusterFleet fleet;

    public ClusterFleetClickListener(ClusterFleetAdapter adapter,
                                     ClusterFleetAdapter.ClusterActionListener listener,
                                     ClsMapingClusterFleet fleet) {
        this.listener = listener;
        this.fleet = fleet;
    }

    @Override
    public void onClick(View view) {
        ClsMapingClusterFleet fleet = this.fleet;
        // The listener's host activity opens the cluster mapping screen and closes itself
        Activity activity = ((FleetClusterListener) listener).getActivity();
        Intent intent = new Intent(activity, MapingClusterFleet.class);
        intent.putExtra("", fleet.getPit());
        intent.putExtra("cluster", fleet.getClusterid());
        intent.putExtra("glfront", fleet.getGlfront());
        intent.putExtra("gldisposal", fleet.getGldisposal());
        intent.putExtra("glroad", fleet.getGlroad());
        // getPit() must be non-null, since toString() is called on it here and again in the log
        // line, along with getGlfront().
        Toast.makeText(activity, fleet.getPit().toString(), Toast.LENGTH_LONG).show();
        activity.startActivity(intent);
        // Finishing after startActivity removes the host from the back stack, so Back from the
        // mapping screen does not return to it.
        activity.finish();
        Log.d("Berhasil", this.fleet.getPit().toString() + " - " + this.fleet.getGlfront().toString());
    }

}
