/*
 * Shows the server's route list on the route update screen. A successful, non-empty reply is
 * wrapped in a RouteAdapter with an empty first argument and a click listener that does nothing.
 * That adapter is set on the screen's list, and the list is made visible. An empty list, an
 * unsuccessful reply or a failed call leaves the list's adapter and visibility unchanged.
 */
package app.transport.callback2;

import android.view.View;

import com.calnovik.general.mtbu.bis.activity.TransportUpdateRouteBis;
import com.calnovik.general.mtbu.bis.model.ClsTransportRoute;

import app.transport.adapter2.RouteAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class TransportRouteListCallback implements Callback<List<ClsTransportRoute>> {
    public final TransportUpdateRouteBis activity;

    public TransportRouteListCallback(TransportUpdateRouteBis activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsTransportRoute>> call, Response<List<ClsTransportRoute>> response) {
        if (response.isSuccessful()) {
            List<ClsTransportRoute> body = response.body();
            if (body.size() > 0) {
                if (body.size() > 0) {
                    RouteAdapter jobAdapter = new RouteAdapter("", activity, body, new RouteAdapter.OnRouteClickListener() {
                        // Because this body is empty, tapping a route has no effect on this
                        // screen.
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
    public void onFailure(Call<List<ClsTransportRoute>> call, Throwable t) {
    }
}
