/*
 * Retrofit callback for saving an existing tool's calibration from TcalInputKalibrasiOld, holding
 * the ProgressDialog shown during the call. Each outcome dismisses that dialog first. Failure or a
 * null body shows the generic system-error message; a status-false body shows the server's
 * remarks. On status true, a non-cancelable success dialog appears whose Ok button runs
 * InputKalibrasiOldResetClickListener to clear the reading fields.
 */
package app.tcal.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.tcal.activity.TcalInputKalibrasiOld;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputKalibrasiOldSaveCallback implements Callback<ReturnValue> {
    public final TcalInputKalibrasiOld inputKalibrasi;
    public final ProgressDialog progressDialog;

    public InputKalibrasiOldSaveCallback(TcalInputKalibrasiOld inputKalibrasi, ProgressDialog progressDialog) {
        this.inputKalibrasi = inputKalibrasi;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        inputKalibrasi.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue ret = response.body();
        // A non-2xx response gives a null body from Retrofit, so this guard covers server errors
        // as well as an empty reply.
        if (ret == null) {
            inputKalibrasi.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (ret.isStatus()){
            // Clearing happens only when Ok is pressed, so the entered readings stay visible
            // behind the success dialog until the user confirms.
            InputKalibrasiOldResetClickListener ocl = new InputKalibrasiOldResetClickListener(inputKalibrasi);
            LovelyStandardDialog dialog = new LovelyStandardDialog(inputKalibrasi, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage("Data kalibrasi berhasil disimpan!");
            dialog.setPositiveButton("Ok", ocl);
            dialog.show();
        }else {
            inputKalibrasi.showDialogIfo(ret.getRemarks());
        }
    }
}
