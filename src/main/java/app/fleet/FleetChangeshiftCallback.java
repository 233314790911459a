/*
 * Retrofit callback that fills the change-shift spinner of a MapingClusterFleet screen from a list
 * of ClsFDC records. On a successful, non-empty response it collects each record's getChangeshift
 * value in order, builds a new ArrayAdapter, stores it in the screen's changeshiftAdapter field
 * and sets it on changeshiftSpinner. Empty lists, unsuccessful statuses and failures leave the
 * spinner as it was.
 */
package app.fleet;

import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsFDC;
import com.calnovik.general.mtbu.fpt.activity.MapingClusterFleet;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FleetChangeshiftCallback implements Callback<List<ClsFDC>> {
    public final MapingClusterFleet fleet;

    public FleetChangeshiftCallback(MapingClusterFleet fleet) {
        this.fleet = fleet;
    }

    @Override
    public void onResponse(Call<List<ClsFDC>> call, Response<List<ClsFDC>> response) {
        if (response.isSuccessful()) {
            List<ClsFDC> dataFleetDisposal = response.body();
            // A null body throws at size() and is ignored here, so the spinner keeps its previous
            // adapter.
            try {
                if (dataFleetDisposal.size() > 0) {
                    ClsFDC fleetChangeshift = dataFleetDisposal.get(0);

                    List<String> changeshiftList = new ArrayList<>();
                    for (ClsFDC changeshift : dataFleetDisposal) {
                        changeshiftList.add(changeshift.getChangeshift());
                    }
                    fleet.changeshiftAdapter = new ArrayAdapter<>(fleet, R.layout.temp_item_spinner3, changeshiftList);
                    fleet.changeshiftAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    fleet.changeshiftSpinner.setAdapter(fleet.changeshiftAdapter);
                }
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsFDC>> call, Throwable t) {

    }
}
