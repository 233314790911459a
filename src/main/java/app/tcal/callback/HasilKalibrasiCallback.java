/*
 * Retrofit callback for saving calibration results from TcalHasilKalibrasi, holding the
 * ProgressDialog shown during the call. Every outcome dismisses the dialog before anything else.
 * Failure or a null body shows the generic system-error message; a status-false body shows the
 * server's remarks. Status true shows a non-cancelable success dialog whose Ok button is
 * HasilKalibrasiEmptyClickListener.
 */
package app.tcal.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.tcal.activity.TcalHasilKalibrasi;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HasilKalibrasiCallback implements Callback<ReturnValue> {
    public final TcalHasilKalibrasi hasilKalibrasi;
    public final ProgressDialog progressDialog;

    public HasilKalibrasiCallback(TcalHasilKalibrasi hasilKalibrasi, ProgressDialog progressDialog) {
        this.hasilKalibrasi = hasilKalibrasi;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        hasilKalibrasi.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue ret = response.body();
        // Retrofit returns a null body for non-2xx statuses, so this check also catches server
        // errors and keeps getRemarks from being called on null.
        if (ret == null) {
            hasilKalibrasi.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (ret.isStatus()){
            // The Ok listener takes the screen but keeps no reference to it, so closing the dialog
            // leaves the TcalHasilKalibrasi screen's state unchanged.
            HasilKalibrasiEmptyClickListener ocl = new HasilKalibrasiEmptyClickListener(hasilKalibrasi);
            LovelyStandardDialog dialog = new LovelyStandardDialog(hasilKalibrasi, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage("Data Kalibrasi Tersimpan!");
            dialog.setPositiveButton("Ok", ocl);
            dialog.show();
        }else {
            hasilKalibrasi.showDialogIfo(ret.getRemarks());
        }
    }
}
