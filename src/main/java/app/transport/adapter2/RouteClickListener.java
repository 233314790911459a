/*
 * Forwards a route row click to the adapter's callback with the item captured at bind time; the
 * adapter argument is not stored.
 */
package app.transport.adapter2;

import android.view.View;

import com.calnovik.general.mtbu.bis.model.ClsTransportRoute;

public class RouteClickListener implements View.OnClickListener {
    public final RouteAdapter.OnRouteClickListener listener;
    public final ClsTransportRoute item;

    public RouteClickListener(RouteAdapter adapter, RouteAdapter.OnRouteClickListener _listener, ClsTransportRoute _item) {
        listener = _listener;
        item = _item;
    }

    @Override
    public void onClick(View v) {
        // listener must be non-null, or every click on the row throws.
        listener.onRouteClick(item);
    }
}
