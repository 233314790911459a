/*
 * Retrofit callback for saving a calibration from TcalInputKalibrasi, given the ProgressDialog
 * shown while the request runs. Both onFailure and onResponse dismiss that dialog first. A
 * transport failure or a null body shows the generic system-error info dialog, and a false status
 * shows the server's remarks. A true status opens a non-cancelable success dialog whose Ok button
 * runs InputKalibrasiClearListener on the screen.
 */
package app.tcal.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.tcal.activity.TcalInputKalibrasi;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputKalibrasiSaveCallback implements Callback<ReturnValue> {
    public final TcalInputKalibrasi kalibrasi;
    public final ProgressDialog dialog;

    public InputKalibrasiSaveCallback(TcalInputKalibrasi kalibrasi, ProgressDialog dialog) {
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
        // The dialog is dismissed before the body is read, so the spinner also closes for HTTP
        // error codes, where Retrofit's body() returns null and the generic message follows.
        dialog.dismiss();
        ReturnValue returnValue = response.body();
        if (returnValue == null) {
            kalibrasi.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (returnValue.isStatus()) {
            com.yarolegovich.lovelydialog.LovelyStandardDialog successDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(kalibrasi, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            successDialog.setTopColorRes(R.color.approved);
            // Not cancelable, so back presses and outside taps cannot close it, and Ok with its
            // clear listener is the only way out.
            successDialog.setCancelable(false);
            successDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            successDialog.setTitle("Info");
            successDialog.setMessage("Data kalibrasi berhasil disimpan!");
            successDialog.setPositiveButton("Ok", new InputKalibrasiClearListener(kalibrasi));
            successDialog.show();
        } else {
            kalibrasi.showDialogIfo(returnValue.getRemarks());
        }
    }
}
