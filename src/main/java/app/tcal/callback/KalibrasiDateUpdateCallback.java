/*
 * Retrofit callback for a date update on TcalGantiWaktuKalibrasi. It dismisses the progress dialog
 * it was given, then reports the outcome through the screen's own dialogs. A transport failure or
 * a missing body gives the generic error message, a false status shows the server's remarks, and a
 * true status calls showDialogIfoSuccess.
 */
package app.tcal.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.tcal.activity.TcalGantiWaktuKalibrasi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KalibrasiDateUpdateCallback implements Callback<ReturnValue> {
    public final TcalGantiWaktuKalibrasi kalibrasi;
    public final ProgressDialog dialog;

    public KalibrasiDateUpdateCallback(TcalGantiWaktuKalibrasi kalibrasi, ProgressDialog dialog) {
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
        dialog.dismiss();
        ReturnValue returnValue = response.body();
        // An HTTP error code leaves body() null in Retrofit, so such a response lands here with
        // the generic message rather than with remarks.
        if (returnValue == null) {
            kalibrasi.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (returnValue.isStatus()) {
            kalibrasi.showDialogIfoSuccess("Tanggal kalibrasi berhasil dirubah!");
        } else {
            kalibrasi.showDialogIfo(returnValue.getRemarks());
        }
    }
}
