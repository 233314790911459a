/*
 * Reports the outcome of sending a MelvarixPengajuanSIMSIB submission. Success needs a 2xx status,
 * a non-null body and a true status flag; anything else shows the failure message. A network
 * failure shows a dialog asking the user to check the connection. Both callbacks dismiss the
 * progress dialog first.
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

public class PengajuanResultCallback implements Callback<ReturnValueMelvarix> {

    public final MelvarixPengajuanSIMSIB activity;
    public final ProgressDialog progressDialog;

    public PengajuanResultCallback(MelvarixPengajuanSIMSIB activity, ProgressDialog p) {
        this.activity = activity;
        progressDialog = p;
    }

    @Override
    public void onResponse(Call<ReturnValueMelvarix> call, Response<ReturnValueMelvarix> response) {
        progressDialog.dismiss();
        // A failed HTTP status or a null body is reported as a failure.
        ReturnValueMelvarix data = response.body();

        // The conditions are ordered so that isStatus() is only read after the null test. For
        // example, a 200 reply whose body has status false shows the error.
        if (response.isSuccessful() && data != null && data.isStatus()) {
            activity.showSuccess("Pengajuan berhasil dikirim!");
        } else {
            activity.showError("Pengajuan gagal dikirim!");
        }
    }

    @Override
    public void onFailure(Call<ReturnValueMelvarix> call, Throwable t) {
        progressDialog.dismiss();
        GeneralFunctionMelvarix.showDialog(activity, "Info", "Cek koneksi internet anda!", R.drawable.ic_info);
    }
}
