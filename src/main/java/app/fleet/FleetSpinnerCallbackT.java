/*
 * Retrofit callback for a unit list requested by MapingClusterFleet. A successful, non-empty
 * response becomes a list of equipment numbers in response order, wrapped in a new ArrayAdapter
 * that is stored in the activity's otherAdapter field and set on its otherSpinner.
 */
package app.fleet;

import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsUnit;
import com.calnovik.general.mtbu.fpt.activity.MapingClusterFleet;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class FleetSpinnerCallbackT implements retrofit2.Callback<List<ClsUnit>> {

    private final MapingClusterFleet activity;

    public FleetSpinnerCallbackT(MapingClusterFleet activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<List<ClsUnit>> call, retrofit2.Response<List<ClsUnit>> response) {
        if (response.isSuccessful()) {
            List<ClsUnit> list = response.body();
            // An empty list, an unsuccessful status or a failure (onFailure has an empty body)
            // leaves the spinner's current adapter in place.
            if (list.size() > 0) {
                ClsUnit item = list.get(0);

                List<String> equipNumbers = new ArrayList<>();
                for (ClsUnit units : list) {
                    equipNumbers.add(units.getEquipno());
                }
                activity.otherAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, equipNumbers);
                activity.otherAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                activity.otherSpinner.setAdapter(activity.otherAdapter);
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<List<ClsUnit>> call, Throwable t) {

    }
}
