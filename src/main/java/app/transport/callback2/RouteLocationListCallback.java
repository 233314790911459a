/*
 * Builds one adapter of distinct location names from a ClsTransportLokasi list and shares it
 * between fromSpinner and toSpinner. In each spinner it then selects the entry equal to
 * selectDeparture or selectArrival, which RouteDetailCallback stored beforehand. Empty lists,
 * unsuccessful responses and network failures leave both spinners unchanged.
 */
package app.transport.callback2;

import android.widget.ArrayAdapter;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.bis.activity.TransportUpdateRouteBis;
import com.calnovik.general.mtbu.bis.model.ClsTransportLokasi;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RouteLocationListCallback implements Callback<List<ClsTransportLokasi>> {
    public final TransportUpdateRouteBis routeActivity;

    public RouteLocationListCallback(TransportUpdateRouteBis routeActivity) {
        this.routeActivity = routeActivity;
    }

    @Override
    public void onResponse(Call<List<ClsTransportLokasi>> call, Response<List<ClsTransportLokasi>> response) {
        if (response.isSuccessful()) {
            List<ClsTransportLokasi> response2 = response.body();
            try {
                ArrayList spinnerList1 = new ArrayList<>();
                if (response2.size() > 0) {
                    for (ClsTransportLokasi t1 : response2) {
                        if (spinnerList1.contains(t1.getLokasi())) {
                            continue;
                        }

                        spinnerList1.add(t1.getLokasi());
                    }
                    // The same adapter instance backs both spinners, so the origin and destination
                    // lists are identical.
                    routeActivity.adapter = new ArrayAdapter<>(routeActivity,R
                            .layout.temp_item_spinner3, spinnerList1);
                    routeActivity.adapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    routeActivity.fromSpinner.setAdapter(routeActivity.adapter);
                    // indexOf returns -1 when the stored value is null or not in the list, for
                    // example a departure "X" that was never returned. Any exception from
                    // setSelection is swallowed here, so toSpinner is still set up afterwards.
                    try {
                        routeActivity.fromSpinner.setSelection(spinnerList1.indexOf(routeActivity.selectDeparture));
                    } catch (Exception e) {
                    }
                    routeActivity.toSpinner.setAdapter(routeActivity.adapter);
                    // Same handling for the destination. A failed selection here does not undo the
                    // origin selection made above.
                    try {
                        routeActivity.toSpinner.setSelection(spinnerList1.indexOf(routeActivity.selectArrival));
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
                ViewUtils.logDebugException(e, "error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsTransportLokasi>> call, Throwable t) {
    }
}
