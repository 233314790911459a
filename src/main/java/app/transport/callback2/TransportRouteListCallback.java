package app.transport.callback2;

import android.view.View;

import com.calnovik.general.mtbu.bis.activity.TransportUpdateRouteBis;
import com.calnovik.general.mtbu.bis.model.ClsTransportRoute;

import app.transport.adapter2.RouteAdapter;
import v.b;
import v.d_2;
import v.n_2;

import java.util.List;

/**
 * Shows the route list for the bus-route update screen, or leaves it untouched when the body is
 * empty.
 */
public class TransportRouteListCallback implements d_2<List<ClsTransportRoute>> {
    public final TransportUpdateRouteBis activity;

    public TransportRouteListCallback(TransportUpdateRouteBis activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(b<List<ClsTransportRoute>> call, n_2<List<ClsTransportRoute>> response) {
        if (response.b()) {
            List<ClsTransportRoute> body = response.b;
            if (body.size() > 0) {
                // Repeats the outer size check, so the GONE branch below is never reached.
                if (body.size() > 0) {
                    // Clicking a route does nothing; the adapter only displays the rows.
                    RouteAdapter jobAdapter = new RouteAdapter("", activity, body, new RouteAdapter.OnRouteClickListener() {
                        @Override
                        public void onRouteClick(ClsTransportRoute cls) {

                        }
                    });
                    activity.pkhList.setAdapter(jobAdapter);
                    activity.pkhList.setVisibility(View.VISIBLE);
                } else {
                    activity.pkhList.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onFailure(b<List<ClsTransportRoute>> call, Throwable t) {
    }
}
