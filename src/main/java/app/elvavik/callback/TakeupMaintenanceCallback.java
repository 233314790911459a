/*
 * Reports the outcome of a take-up maintenance submission: a true status shows the finish dialog
 * with the server remarks, and a false status shows the info dialog.
 */
package app.elvavik.callback;

import android.app.ProgressDialog;

import com.calnovik.general.adro.elvavik.activity.TakeupMaintenanceSarana;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TakeupMaintenanceCallback implements Callback<ReturnValue> {

    public final TakeupMaintenanceSarana sarana;
    public final ProgressDialog dialog;

    public TakeupMaintenanceCallback(TakeupMaintenanceSarana sarana, ProgressDialog dialog) {
        this.sarana = sarana;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            ReturnValue returnValue; returnValue = response.body();
            if (returnValue.isStatus()) {
                sarana.showFinishDialog(returnValue.getRemarks());
            } else {
                sarana.showDialogIfo(returnValue.getRemarks());
            }
            // The progress dialog is dismissed on every path, so the caller must have shown it and
            // must pass the same instance.
            dialog.dismiss();
        } else {
            // An HTTP error status and a network failure both end in the same error dialog.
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
