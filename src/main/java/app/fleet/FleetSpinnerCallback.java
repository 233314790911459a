/*
 * Fills the fleet spinner of the mapping screen with fleet names from the server. Each row's
 * getFleet value becomes one spinner entry, in the order received. The adapter is also stored in
 * the screen's fleetAdapter field. A non-success reply, an empty list or a network failure leaves
 * the spinner as it was. An exception while building, such as one from a null body, is only
 * logged.
 */
package app.fleet;

import android.util.Log;
import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsFDC;
import com.calnovik.general.mtbu.fpt.activity.MapingClusterFleet;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FleetSpinnerCallback implements Callback<List<ClsFDC>> {

    public final MapingClusterFleet fleet;

    public FleetSpinnerCallback(MapingClusterFleet fleet) {
        this.fleet = fleet;
    }

    @Override
    public void onResponse(Call<List<ClsFDC>> call, Response<List<ClsFDC>> response) {
        if (response.isSuccessful()) {
            List<ClsFDC> result = response.body();
            try {
                if (result.size() > 0) {
                    ClsFDC selected = result.get(0);
                    List<String> fleets = new ArrayList<>();
                    for (ClsFDC data : result) {
                        fleets.add(data.getFleet());
                    }
                    fleet.fleetAdapter = new ArrayAdapter<>(fleet, R.layout.temp_item_spinner3, fleets);
                    fleet.fleetAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    fleet.fleetSpinner.setAdapter(fleet.fleetAdapter);
                }
            } catch (Exception e) {
                Log.e("Error", e.getMessage(), e);
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsFDC>> call, Throwable t) {

    }
}
