/*
 * Retrofit callback for the submit request that reports the result on QuaneniaTransaksi, closes
 * the progress dialog and re-enables the submit button. A successful reply shows its remarks in a
 * normal or red dialog, chosen by the status flag. An unsuccessful reply shows the activity's
 * error dialog instead.
 */
package quanenia.transaksi.callback;

import android.app.ProgressDialog;

import com.calnovik.general.brcb.quanenia.activity.QuaneniaTransaksi;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitResultCallback implements Callback<ReturnValue> {
    private final QuaneniaTransaksi transaksi;
    private final ProgressDialog dialog;

    public SubmitResultCallback(QuaneniaTransaksi transaksi, ProgressDialog dialog) {
        this.transaksi = transaksi;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            final ReturnValue result = response.body();
            if (result.isStatus()) {
                transaksi.showDialog(result.getRemarks());
            } else {
                transaksi.RedDialog(result.getRemarks());
            }
            dialog.dismiss();
            // Every path, successful or not, re-enables the button, so the user can submit again
            // after any outcome.
            transaksi.btnSubmit.setEnabled(true);
        } else {
            transaksi.ErrorDialog();
            dialog.dismiss();
            transaksi.btnSubmit.setEnabled(true);
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // On a network failure the progress dialog is closed and the button re-enabled.
        transaksi.RedDialog("eror");
        dialog.dismiss();
        transaksi.btnSubmit.setEnabled(true);
    }
}
