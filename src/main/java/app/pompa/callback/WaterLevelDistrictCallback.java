/*
 * Fills the district spinner of ManualWaterLevelActivity from a ClsDistrict.Return reply, skipping
 * any entry named "district". A 2xx reply with a non-null body and a true status replaces
 * districts, rebuilds districtNames and sets a new ArrayAdapter on districtSpinner. A false status
 * shows the remarks, and a failed call or non-2xx code shows a string resource, both through
 * SnackbarHelper. A null body changes nothing.
 */
package app.pompa.callback;

import android.widget.ArrayAdapter;

import com.calnovik.digitalpump.activity.ManualWaterLevelActivity;
import com.calnovik.digitalpump.model.ClsDistrict;
import com.calnovik.onepama.digitalpump.R;

import app.auth.account.SnackbarHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WaterLevelDistrictCallback implements Callback<ClsDistrict.Return> {

    public final ManualWaterLevelActivity activity;

    public WaterLevelDistrictCallback(ManualWaterLevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsDistrict.Return> call, Throwable t) {
        new SnackbarHelper(activity, activity.getString(R.string.gagal_terhubung), "merah");
    }

    @Override
    public void onResponse(Call<ClsDistrict.Return> call, Response<ClsDistrict.Return> response) {
        if (response.isSuccessful()) {
            ClsDistrict.Return result = response.body();
            if (result != null) {
                if (result.isStatus()) {
                    activity.districts = result.getData();
                    activity.districtNames.clear();
                    for (ClsDistrict aLst : activity.districts) {
                        // An entry named "district" in any case, such as "DISTRICT", is left out
                        // of the names but stays in districts, so spinner index i no longer
                        // matches districts.get(i) once such an entry comes before it.
                        if (!aLst.getDistrict().equalsIgnoreCase("district"))
                            activity.districtNames.add(aLst.getDistrict());
                    }

                    activity.districtAdapter = new ArrayAdapter<>(activity, com.calnovik.onepama.R.layout.item_spinner3, activity.districtNames);
                    activity.districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    activity.districtSpinner.setAdapter(activity.districtAdapter);
                } else {
                    new SnackbarHelper(activity, result.getRemarks(), "merah");
                }
            }
        } else {
            new SnackbarHelper(activity, activity.getString(R.string.error), "merah");
        }
    }
}
