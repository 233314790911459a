/*
 * Reports the result of a plan maintenance call to its screen: the server remarks go to the main
 * dialog on a true status and to the info dialog otherwise.
 */
package app.elvavik.callback;

import android.app.ProgressDialog;

import com.calnovik.general.adro.elvavik.activity.PlanMaintenanceSarana;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlanMaintenanceResultCallback implements Callback<ReturnValue> {

    public final PlanMaintenanceSarana sarana;
    public final ProgressDialog dialog;

    public PlanMaintenanceResultCallback(PlanMaintenanceSarana sarana, ProgressDialog dialog) {
        this.sarana = sarana;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // HTTP statuses outside 200 to 299 land in the else branch, as do network failures in
        // onFailure; both show the error dialog, and the progress dialog is dismissed on each
        // path.
        if (response.isSuccessful()) {
            ReturnValue returnValue; returnValue = response.body();
            if (returnValue.isStatus()) {
                sarana.showDialog(returnValue.getRemarks());
            } else {
                sarana.showDialogIfo(returnValue.getRemarks());
            }
            dialog.dismiss();
        } else {
            sarana.ErrorDialog();
            dialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        sarana.ErrorDialog();
        dialog.dismiss();
    }
}
