/*
 * Click listener whose only action is to pass the route-update activity it holds to the static
 * TransportUpdateRouteBis.submitRouteUpdate.
 */
package app.transport.callback2;

import android.view.View;

import com.calnovik.general.mtbu.bis.activity.TransportUpdateRouteBis;

public class RouteSaveListener implements View.OnClickListener {
    public final TransportUpdateRouteBis routeActivity;

    public RouteSaveListener(TransportUpdateRouteBis routeActivity) {
        this.routeActivity = routeActivity;
    }

    @Override
    public void onClick(View v) {
        TransportUpdateRouteBis.submitRouteUpdate(routeActivity);
    }
}
