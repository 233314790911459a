/*
 * Click listener that finishes the TransportUpdateRouteBis activity. RouteResultCallback attaches
 * it to the Ok button of its non-cancelable success dialog.
 */
package app.transport.callback2;

import android.view.View;

import com.calnovik.general.mtbu.bis.activity.TransportUpdateRouteBis;

public class RouteCloseListener implements View.OnClickListener {
    public final TransportUpdateRouteBis routeActivity;

    public RouteCloseListener(TransportUpdateRouteBis routeActivity) {
        this.routeActivity = routeActivity;
    }

    @Override
    public void onClick(View v) {
        routeActivity.finish();
    }
}
