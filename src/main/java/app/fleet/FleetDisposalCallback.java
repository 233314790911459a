/*
 * Retrofit callback that fills the disposal spinner of a MapingClusterFleet screen from a list of
 * ClsFDC records. On a successful, non-empty response it collects each record's getDisposal value
 * in order, one entry per record with duplicates kept. It builds a new ArrayAdapter, stores it in
 * disposalAdapter and sets it on disposalSpinner; empty lists, unsuccessful statuses and failures
 * change nothing.
 */
package app.fleet;

import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsFDC;
import com.calnovik.general.mtbu.fpt.activity.MapingClusterFleet;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import app.text.ViewUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FleetDisposalCallback implements Callback<List<ClsFDC>> {
    public final MapingClusterFleet fleet;

    public FleetDisposalCallback(MapingClusterFleet fleet) {
        this.fleet = fleet;
    }

    @Override
    public void onResponse(Call<List<ClsFDC>> call, Response<List<ClsFDC>> response) {
        if (response.isSuccessful()) {
            List<ClsFDC> dataFleetDisposal = response.body();
            // A null body or a failing record throws here; the exception goes to
            // ViewUtils.logDebugException and the spinner keeps its adapter.
            try {
                if (dataFleetDisposal.size() > 0) {
                    ClsFDC fleetDisposal = dataFleetDisposal.get(0);

                    List<String> disposalList = new ArrayList<>();
                    for (ClsFDC disposal : dataFleetDisposal) {
                        disposalList.add(disposal.getDisposal());
                    }
                    fleet.disposalAdapter = new ArrayAdapter<>(fleet, R.layout.temp_item_spinner3, disposalList);
                    fleet.disposalAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                    fleet.disposalSpinner.setAdapter(fleet.disposalAdapter);
                }
            } catch (Exception errorr) {
                ViewUtils.logDebugException(errorr, "Error");
            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsFDC>> call, Throwable t) {

    }
}
