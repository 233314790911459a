/*
 * Loads the district list for the spinner of ValidasiTimesheetPompaActivity from a Retrofit
 * response. On a success status it stores the returned list in districtList, rebuilds the
 * districts name list from it, and sets a new ArrayAdapter on spinnerDistrict. A false status, an
 * HTTP error or a transport failure only shows a snackbar and leaves the current lists and adapter
 * in place.
 */
package app.pompa.callback;

import android.widget.ArrayAdapter;

import app.auth.account.SnackbarHelper;

import com.calnovik.digitalpump.activity.ValidasiTimesheetPompaActivity;
import com.calnovik.digitalpump.model.ClsDistrict;
import com.calnovik.onepama.digitalpump.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidasiDistrictCallback implements Callback<ClsDistrict.Return> {
    public final ValidasiTimesheetPompaActivity activity;


    public ValidasiDistrictCallback(ValidasiTimesheetPompaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsDistrict.Return> call, Response<ClsDistrict.Return> response) {
        if (response.isSuccessful()) {
            ClsDistrict.Return returnData = response.body();
            if (returnData.isStatus()) {
                returnData.getData();
                // Here districtList holds the ClsDistrict objects and districts holds only their
                // names.
                activity.districtList = returnData.getData();

                // districts is cleared before refilling, so reloading replaces the names; position
                // i in districts matches position i in districtList.
                activity.districts.clear();
                for(ClsDistrict district : activity.districtList) {

                    activity.districts.add(district.getDistrict());
                }


                // A new adapter is built per load over the districts list object itself, so later
                // edits to that list change what the spinner shows.
                activity.spinnerAdapter = new ArrayAdapter<>(activity, com.calnovik.onepama.R.layout.item_spinner3, activity.districts);

                activity.spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                activity.spinnerDistrict.setAdapter(activity.spinnerAdapter);
            } else {
                // A false status shows the server's remarks, while an HTTP error shows only the
                // generic error string.
                new SnackbarHelper(activity, returnData.getRemarks(), "merah");
            }
        } else {
            new SnackbarHelper(activity, activity.getString(R.string.error), "merah");
        }
    }

    @Override
    public void onFailure(Call<ClsDistrict.Return> call, Throwable t) {
        new SnackbarHelper(activity, activity.getString(R.string.gagal_terhubung), "merah");
    }
}
