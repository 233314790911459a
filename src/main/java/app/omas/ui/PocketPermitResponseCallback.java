/*
 * Receives the pocket-permit list for the PreApprovalMaintenanceOmas screen. A successful reply
 * replaces the activity's employeeList with the body, which Retrofit leaves null when the reply
 * carries no content, and then closes the progress dialog. An error status or a failed call only
 * closes the dialog, keeping the previous employeeList and showing no message.
 */
package app.omas.ui;

import android.app.ProgressDialog;

import com.calnovik.omas.activity.PreApprovalMaintenanceOmas;
import com.calnovik.omas.model.ClsPocketPageIjin;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PocketPermitResponseCallback implements Callback<List<ClsPocketPageIjin>> {
    public final PreApprovalMaintenanceOmas activity;
    public final ProgressDialog dialog;

    public PocketPermitResponseCallback(PreApprovalMaintenanceOmas preApprovalMaintenanceOmas, ProgressDialog progressDialog) {
        this.activity = preApprovalMaintenanceOmas;
        this.dialog = progressDialog;
    }

    public void onResponse(Call<List<ClsPocketPageIjin>> call, Response<List<ClsPocketPageIjin>> response) {
        if (response.isSuccessful()) {
            List<ClsPocketPageIjin> list = response.body();
            List<String> items = new ArrayList<>();
            this.activity.employeeList = list;
            this.dialog.dismiss();
            return;
        }
        this.dialog.dismiss();
    }

    public void onFailure(Call<List<ClsPocketPageIjin>> call, Throwable throwable) {
        this.dialog.dismiss();
    }
}
