/*
 * Reports the result of an attendance update or delete request back to the PresensiExternal screen
 * through a Retrofit callback. A network failure or a non-2xx reply shows a red dialog with a
 * fixed connection message. A 2xx reply shows the server remarks, in an info dialog tagged
 * "updateDeleteAbsen" when the status flag is true and in a red dialog otherwise.
 */
package app.meeting.dialog;

import android.app.ProgressDialog;

import com.calnovik.general.jiep.presensi_mobile.activity.PresensiExternal;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AbsenDeleteCallback implements Callback<ReturnValue> {
    public final PresensiExternal externalActivity;
    public final ProgressDialog progressDialog;

    public AbsenDeleteCallback(PresensiExternal externalActivity, ProgressDialog progressDialog) {
        this.externalActivity = externalActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        //failure response on update absen
        externalActivity.RedDialog("Failled connecting server");
        // The progress dialog is dismissed on this path and on both response paths, so the spinner
        // shown before the request closes whatever the outcome.
        progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            ReturnValue returnValue = response.body();
            if (returnValue.isStatus()) {
                // The second argument is a tag string that travels with the remarks into the
                // activity's info dialog.
                externalActivity.showInfoDialog(returnValue.getRemarks(), "updateDeleteAbsen");
            } else {
                externalActivity.RedDialog(returnValue.getRemarks());
            }
            progressDialog.dismiss();
        } else {
            externalActivity.RedDialog("Failled connecting server");
            progressDialog.dismiss();
        }
    }
}
