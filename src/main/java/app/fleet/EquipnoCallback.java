/*
 * Handles the Retrofit result of a request for a list of units. When the request succeeds with at
 * least one unit, it turns their equipment numbers into the option list of a spinner on the
 * MapingClusterFleet activity. It writes straight into that activity's public dozerAdapter and
 * dozerSpinner fields, so dozerSpinner must already be set when the response arrives.
 */
package app.fleet;

import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsUnit;
import com.calnovik.general.mtbu.fpt.activity.MapingClusterFleet;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EquipnoCallback implements Callback<List<ClsUnit>> {
    public final MapingClusterFleet fleet;

    public EquipnoCallback(MapingClusterFleet fleet) {

        this.fleet = fleet;
    }

    @Override
    public void onResponse(Call<List<ClsUnit>> call, Response<List<ClsUnit>> response) {

        // Non-successful responses leave the spinner untouched, and the body is read only when the
        // response succeeded.
        if (response.isSuccessful()) {
            List<ClsUnit> units = response.body();

            // An empty list also keeps whatever adapter the spinner already had.
            if (units.size() > 0) {
                ClsUnit unit = units.get(0);
                ArrayList<String> collection = new ArrayList<>();
                for (ClsUnit clsUnit : units) {
                    // There is one entry per unit in response order, so spinner position i matches
                    // units.get(i); duplicate numbers are kept.
                    collection.add(clsUnit.getEquipno());
                }

                // The activity itself serves as the adapter's Context.
                fleet.dozerAdapter = new ArrayAdapter<>(fleet, R.layout.temp_item_spinner3, collection);
                fleet.dozerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                fleet.dozerSpinner.setAdapter(fleet.dozerAdapter);

            }
        }
    }

    @Override
    public void onFailure(Call<List<ClsUnit>> call, Throwable t) {

    }
}
