/*
 * Retrofit callback for a unit list requested by FormTambahCluster. A successful, non-empty
 * response becomes a list of equipment numbers in response order, wrapped in a new ArrayAdapter
 * that is stored in the activity's pitAdapter field and set on its dozerSpinner.
 */
package app.fleet;

import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsUnit;
import com.calnovik.general.mtbu.fpt.activity.FormTambahCluster;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class ClusterSpinnerCallbackE implements retrofit2.Callback<List<ClsUnit>> {

    private final FormTambahCluster activity;

    public ClusterSpinnerCallbackE(FormTambahCluster activity) {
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

                List<String> pitSpinner = new ArrayList<>();
                for (ClsUnit units : list) {
                    pitSpinner.add(units.getEquipno());
                }
                activity.pitAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, pitSpinner);
                activity.pitAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                activity.dozerSpinner.setAdapter(activity.pitAdapter);
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<List<ClsUnit>> call, Throwable t) {

    }
}
