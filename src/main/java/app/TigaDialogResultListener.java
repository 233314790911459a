/*
 * Shows the outcome of a Retrofit ReturnValue call on SsLevelTiga, then dismisses the progress
 * dialog in every branch. The body's status picks showDialog when true and showDialogIfo when
 * false, each given getRemarks. A non-successful HTTP reply, a null body or a transport failure
 * calls ErrorDialog.
 */
package app;

import android.app.ProgressDialog;

import com.calnovik.general.SsLevelTiga;
import com.calnovik.general.model.ReturnValue;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TigaDialogResultListener implements Callback<ReturnValue> {
    private final SsLevelTiga tiga;
    private final ProgressDialog progressDialog;

    public TigaDialogResultListener(SsLevelTiga tiga, ProgressDialog progressDialog) {
        this.tiga = tiga;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful() && response.body() != null) {
            ReturnValue data = response.body();

            if (data.isStatus()) {
                tiga.showDialog(data. getRemarks());

            } else {
                tiga.showDialogIfo(data. getRemarks());
            }
            // The progress dialog closes after the result dialog is requested, not before.
            progressDialog.dismiss();

        } else {
            tiga.ErrorDialog();
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // On failure the error dialog is shown first and the progress dialog is closed afterwards.
        tiga.ErrorDialog();
        progressDialog.dismiss();
    }
}
