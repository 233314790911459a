/*
 * Receives the Retrofit response to an employee lookup and fills the employee header of
 * BelneTraImmActivity. On success, the first record's name, nrp and district code go into the
 * activity's text views, and the main layout replaces the progress layout. A failed call, or a
 * response without a success status, shows the failed-connection layout and hides the progress
 * layout.
 */
package app.belnetra.callback;

import android.view.View;

import androidx.annotation.NonNull;

import com.calnovik.belnetra.activity.BelneTraImmActivity;
import com.calnovik.belnetra.model.ClsGetDataEmploye;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeDataCallback implements Callback<List<ClsGetDataEmploye>> {
    public final BelneTraImmActivity activity;

    public EmployeeDataCallback(BelneTraImmActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Call<List<ClsGetDataEmploye>> call, @NonNull Throwable t) {
        // On a transport failure only the error and progress layouts change; masterLayout keeps
        // the visibility it already had.
        activity.failledConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(@NonNull Call<List<ClsGetDataEmploye>> call, @NonNull Response<List<ClsGetDataEmploye>> response) {
        if (response.isSuccessful()) {
            List<ClsGetDataEmploye> employeeData = response.body();
            // Only element 0 of the body is read, and any further records are ignored.
            String nrp = employeeData.get(0).getNrp();
            String name = employeeData.get(0).getName();
            String district = employeeData.get(0).getDSTRCT_CODE();

            activity.employeeNameText.setText(name);
            activity.nrpText.setText(nrp);
            activity.districtText.setText(district);
            activity.masterLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
        } else{
            activity.failledConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
            // Unlike onFailure, this branch also hides masterLayout, so the error layout is the
            // only one left visible.
            activity.masterLayout.setVisibility(View.GONE);
        }
    }
}
