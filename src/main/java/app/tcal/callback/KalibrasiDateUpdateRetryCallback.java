/*
 * Retrofit callback for TcalGantiWaktuKalibrasi with the same outcomes as
 * KalibrasiDateUpdateCallback. It dismisses the given progress dialog, then shows the generic
 * error for a failure or null body, the server's remarks for a false status, or the success dialog
 * for a true status. The branches are chained with else-if instead of an early return, so each
 * response produces exactly one message.
 */
package app.tcal.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.tcal.activity.TcalGantiWaktuKalibrasi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KalibrasiDateUpdateRetryCallback implements Callback<ReturnValue> {
    public final TcalGantiWaktuKalibrasi kalibrasi;
    public final ProgressDialog dialog;

    public KalibrasiDateUpdateRetryCallback(TcalGantiWaktuKalibrasi kalibrasi, ProgressDialog dialog) {
        this.kalibrasi = kalibrasi;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        kalibrasi.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // The dialog is dismissed first so the spinner does not stay up beneath the result dialog.
        dialog.dismiss();
        ReturnValue returnValue = response.body();
        if (returnValue == null) {
            kalibrasi.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        } else if (returnValue.isStatus()) {
            kalibrasi.showDialogIfoSuccess("Tanggal kalibrasi berhasil dirubah!");
        } else {
            kalibrasi.showDialogIfo(returnValue.getRemarks());
        }
    }
}
