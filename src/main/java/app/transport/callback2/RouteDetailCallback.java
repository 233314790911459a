/*
 * Populates the route-update screen from a successful ClsTransportRoute response. It stores the
 * origin and destination in selectDeparture and selectArrival and fills the bus, time and driver
 * fields. Only then does it request the location list, whose RouteLocationListCallback uses the
 * two stored values to preselect its spinners. A network failure shows a short toast, and an
 * unsuccessful response does nothing.
 */
package app.transport.callback2;

import app.text.ViewUtils;
import app.util.ApiContainer;
import com.calnovik.general.mtbu.bis.activity.TransportUpdateRouteBis;
import com.calnovik.general.mtbu.bis.model.ClsTransportRoute;
import android.widget.Toast;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RouteDetailCallback implements Callback<ClsTransportRoute> {
    public final TransportUpdateRouteBis routeActivity;

    public RouteDetailCallback(TransportUpdateRouteBis routeActivity) {
        this.routeActivity = routeActivity;
    }

    @Override
    public void onResponse(Call<ClsTransportRoute> call, Response<ClsTransportRoute> response) {
        if (response.isSuccessful()) {
            ClsTransportRoute response2 = response.body();
            try {
                // These two values must be set before the location request below is enqueued,
                // because RouteLocationListCallback reads them when choosing the spinner
                // selections.
                routeActivity.selectDeparture = response2.getDari();
                routeActivity.selectArrival = response2.getTujuan();
                routeActivity.bisText.setText(response2.getBis());
                routeActivity.departTimeText.setText(response2.getJamberangkat());
                routeActivity.arrivalTimeText.setText(response2.getJamtiba());
                routeActivity.driverNrpInput.setText(response2.getDriver_nrp());
                routeActivity.driverNameInput.setText(response2.getDriver_nama());
                // Any exception above, including one from a null body, skips this request, and the
                // location spinners then never get an adapter. The token falls back to an empty
                // string when it is not stored.
                ApiContainer
                        .createAuthService().getTransportLocations(routeActivity.preferences.getString("token", ""))
                        .enqueue(new RouteLocationListCallback(routeActivity));
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<ClsTransportRoute> call, Throwable t) {
        Toast.makeText(routeActivity, "Failed to load route details", Toast.LENGTH_SHORT).show();
    }
}
