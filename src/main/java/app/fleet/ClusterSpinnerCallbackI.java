/*
 * Retrofit callback for a unit list requested by FormTambahCluster. A successful, non-empty
 * response becomes a list of equipment numbers in response order, wrapped in a new ArrayAdapter
 * that is stored in the activity's dozerAdapter field and set on its graderSpinner.
 */
package app.fleet;

import android.widget.ArrayAdapter;

import com.calnovik.general.model.ClsUnit;
import com.calnovik.general.mtbu.fpt.activity.FormTambahCluster;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class ClusterSpinnerCallbackI implements retrofit2.Callback<List<ClsUnit>> {
    private final FormTambahCluster activity;

    public ClusterSpinnerCallbackI(FormTambahCluster activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<List<ClsUnit>> call, retrofit2.Response<List<ClsUnit>> response) {
        if (response.isSuccessful()) {
            List<ClsUnit> list = response.body();
            if (list.size() > 0) {
                ClsUnit item = list.get(0);

                List<String> equipNumbers = new ArrayList<>();
                // Entries follow response order, e.g. units with equipno "D101" then "D102" give
                // the entries "D101", "D102"; an empty list or a failure leaves the old adapter.
                for (ClsUnit units : list) {
                    equipNumbers.add(units.getEquipno());
                }
                activity.dozerAdapter = new ArrayAdapter<>(activity, R.layout.temp_item_spinner3, equipNumbers);
                activity.dozerAdapter.setDropDownViewResource(R.layout.temp_spinner_dropdown_item);
                activity.graderSpinner.setAdapter(activity.dozerAdapter);
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<List<ClsUnit>> call, Throwable t) {

    }
}
