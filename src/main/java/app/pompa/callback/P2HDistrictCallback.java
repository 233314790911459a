/*
 * Fills the district spinner of ReviewP2HPompaDailyActivity from a ClsDistrict.Return reply. A 2xx
 * reply with a true status replaces activity.districts, rebuilds activity.districtNames from each
 * entry's district and installs a new ArrayAdapter on districtSpinner. A false status shows the
 * reply's remarks, and a failed call or non-2xx code shows a string resource, each through
 * SnackbarHelper with "merah".
 */
package app.pompa.callback;

import android.widget.ArrayAdapter;

import com.calnovik.digitalpump.activity.ReviewP2HPompaDailyActivity;
import com.calnovik.digitalpump.model.ClsDistrict;
import com.calnovik.onepama.digitalpump.R;

import app.auth.account.SnackbarHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class P2HDistrictCallback implements Callback<ClsDistrict.Return> {

    public final ReviewP2HPompaDailyActivity activity;

    public P2HDistrictCallback(ReviewP2HPompaDailyActivity activity) {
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
            if (result.isStatus()) {
                result.getData();

                activity.districts = result.getData();
                // Cleared only here, so a rejected or failed reply leaves the earlier names and
                // adapter in place.
                activity.districtNames.clear();
                for (ClsDistrict aLst : activity.districts)
                    activity.districtNames.add(aLst.getDistrict());

                // A fresh adapter is built on each success, and since every name is added in
                // order, spinner index i matches districts.get(i).
                activity.districtAdapter = new ArrayAdapter<>(activity, com.calnovik.onepama.R.layout.item_spinner3, activity.districtNames);
                activity.districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                activity.districtSpinner.setAdapter(activity.districtAdapter);
            } else {
                new SnackbarHelper(activity, result.getRemarks(), "merah");
            }
        } else {
            new SnackbarHelper(activity, activity.getString(R.string.error), "merah");
        }
    }
}
