/*
 * Shows the outcome of a plan maintenance submission on its screen, and dismisses the given
 * progress dialog on every path, including failures.
 */
package app.elvavik.callback;

import android.app.ProgressDialog;

import com.calnovik.general.adro.elvavik.activity.PlanMaintenanceSarana;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlanMaintenanceDialogCallback implements Callback<ReturnValue> {

    public final PlanMaintenanceSarana sarana;
    public final ProgressDialog dialog;

    public PlanMaintenanceDialogCallback(PlanMaintenanceSarana sarana, ProgressDialog dialog) {
        this.sarana = sarana;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            ReturnValue returnValue; returnValue = response.body();
            // A true status shows the main dialog with the server remarks, and a false status
            // shows the info dialog; a non-2xx status or a network failure shows the error dialog
            // without any remarks.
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
