/*
 * Retrofit callback for an ElvavikValidasiP2H submit that turns the returned ReturnValue into a
 * dialog on the activity. It closes the progress dialog it was given on every path, after the
 * dialog has been shown.
 */
package app.elvavik.callback;

import android.app.ProgressDialog;

import com.calnovik.general.adro.elvavik.activity.ElvavikValidasiP2H;
import com.calnovik.general.model.ReturnValue;

public class ElvavikValidasiP2HSubmitCallback implements retrofit2.Callback<ReturnValue> {

    public final ElvavikValidasiP2H activity;
    public final ProgressDialog progressDialog;

    public ElvavikValidasiP2HSubmitCallback(ElvavikValidasiP2H activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(retrofit2.Call<ReturnValue> call, retrofit2.Response<ReturnValue> response) {
        if (response.isSuccessful()){
            ReturnValue result = response.body();
            // The body's status picks the dialog: true shows the success dialog and false the info
            // dialog, each with the server's remarks text.
            if (result.isStatus()){
                activity.showDialogSukses(result.getRemarks());
            }else activity.showDialogIfo(result.getRemarks());
            progressDialog.dismiss();
        }else {
            // A non-2xx status and a failed call both end in ErrorDialog, so the user sees the
            // same error whether the server refused the request or it never arrived.
            activity.ErrorDialog();
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ReturnValue> call, Throwable t) {
        activity.ErrorDialog();
        progressDialog.dismiss();
    }
}
