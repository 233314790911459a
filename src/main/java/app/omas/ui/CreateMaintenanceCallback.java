/*
 * Reports the outcome of a Retrofit call returning a ReturnValueOmas to the CreateMaintenanceOmas
 * activity it is built with. Both callbacks first dismiss the progress dialog passed in. A body
 * whose status is true shows the success dialog with the server's remarks, and a false status
 * shows the info dialog with those remarks. A null body or a failed call shows the info dialog
 * with one fixed message.
 */
package app.omas.ui;

import android.app.ProgressDialog;

import com.calnovik.omas.activity.CreateMaintenanceOmas;
import com.calnovik.omas.model.ReturnValueOmas;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateMaintenanceCallback implements Callback<ReturnValueOmas> {

    public final CreateMaintenanceOmas activity;
    public final ProgressDialog progressDialog;


    public CreateMaintenanceCallback(final CreateMaintenanceOmas activity, final ProgressDialog progressDialog) {

        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        // Runs before any branch, so the spinner is gone whatever the body holds.
        progressDialog.dismiss();
        final ReturnValueOmas retVal = response.body();

        // A null body, as on an HTTP error, is shown as a failure.
        if (retVal == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        } else if (retVal.isStatus()) {
            activity.showDialogSucceed(retVal.getRemarks());
        } else {
            activity.showDialogIfo(retVal.getRemarks());
        }

    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        // Called when no response arrives at all, such as a network error; it shows the same fixed
        // message as a null body.
        progressDialog.dismiss();
        String errorString = "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!";

        t.toString();
        activity.showDialogIfo(errorString);
    }
}
