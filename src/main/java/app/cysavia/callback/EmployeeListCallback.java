/*
 * Loads an employee list into ParameterAbsenActivity and rebuilds its name spinner from it. The
 * profiles list receives the employees, and monthNames is refilled with one label per profile in
 * the same order. A new adapter over those labels goes to nameSpinner, so a selected position
 * indexes both lists. An unsuccessful or bodiless reply, or a network failure, shows the general
 * error alert, and the reply cases also empty profiles and detach the adapter.
 */
package app.cysavia.callback;

import android.widget.ArrayAdapter;

import com.calnovik.general.jiep.fl_she.activity.ParameterAbsenActivity;
import com.calnovik.general.model.ClsFlProfile;
import com.calnovik.general.model.ResponseData;
import com.calnovik.onepama.R;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeListCallback implements Callback<ResponseData> {
    public final ParameterAbsenActivity activity;

    public EmployeeListCallback(ParameterAbsenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseData> call, Throwable t) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e) {
        }
        ApiContainer.showAlertPlain(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", R.drawable.ic_info);
    }

    @Override
    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception e) {
        }
        // A null body and a false status are both sent to the else branch.
        if(response.body() != null && response.body().isStatus()) {
            activity.profiles.clear();
            activity.profiles.addAll(response.body().getListEmployee());
            // With no employees, the adapter is removed instead of rebuilt, so the spinner shows
            // nothing.
            if(activity.profiles.size()>0){
                activity.monthNames.clear();
                for(ClsFlProfile y : activity.profiles){
                    // Each label is the NRP, a hyphen, then EMP_NAME, for example <nrp>-<name>.
                    activity.monthNames.add(y.getNRP()+"-"+y.getEMP_NAME());
                }
                ArrayAdapter<String> arrayAdapterMainMenu = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, activity.monthNames);
                activity.nameSpinner.setAdapter(arrayAdapterMainMenu);
            }else{
                activity.nameSpinner.setAdapter(null);
            }
        }else{
            // Emptying profiles together with the adapter keeps the list and the spinner
            // consistent after a failed load.
            activity.profiles.clear();
            activity.nameSpinner.setAdapter(null);
            ApiContainer.showAlertPlain(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", R.drawable.ic_info);
        }
    }
}
