/*
 * Retrofit callback for submitting the SIMSIB application. It dismisses the progress dialog, then
 * reports success through activity.showSuccess only when a body arrives with a true status. Every
 * other response goes to showError, and a transport failure shows a connection info dialog.
 */
package app.melvarix.ui;

import android.app.ProgressDialog;

import com.calnovik.onepama.R;
import com.calnovik.melvarix.activity.MelvarixPengajuanSIMSIB;
import com.calnovik.melvarix.model.GeneralFunctionMelvarix;
import com.calnovik.melvarix.model.ReturnValueMelvarix;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SimsibSubmitCallback implements Callback<ReturnValueMelvarix> {

    public final MelvarixPengajuanSIMSIB activity;
    public final ProgressDialog progressDialog;

    public SimsibSubmitCallback(MelvarixPengajuanSIMSIB activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
        // Dismissed first on every response, so the result message is not hidden behind it.
        progressDialog.dismiss();
        final ReturnValueMelvarix returnValue = response.body();
        // An HTTP error response has no body, so a missing body is reported as a failed
        // submission.
        if (returnValue != null && returnValue.isStatus()) {
            activity.showSuccess("Pengajuan berhasil dikirim!");
        } else {
            activity.showError("Pengajuan gagal dikirim!");
        }
    }

    @Override
    public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
        progressDialog.dismiss();
        // Any throwable, not only lost connectivity, ends in this same connection message.
        GeneralFunctionMelvarix.showDialog(activity, "Info", "Cek koneksi internet anda!", R.drawable.ic_info);
    }
}
