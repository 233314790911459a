package app.tcal.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.tcal.activity.TcalInputKalibrasiBaru;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for saving a new calibration from TcalInputKalibrasiBaru, holding the
 * ProgressDialog shown while the call runs. Every path dismisses that dialog first. A network
 * failure or a null body shows the generic system-error message, and a status-false body shows the
 * server's remarks. On status true, a non-cancelable success dialog appears whose Ok button hands
 * control to InputKalibrasiBaruBackClickListener for the same screen.
 */
public class InputKalibrasiBaruCallback implements Callback<ReturnValue> {
    public final TcalInputKalibrasiBaru inputKalibrasi;
    public final ProgressDialog progressDialog;

    public InputKalibrasiBaruCallback(TcalInputKalibrasiBaru inputKalibrasi, ProgressDialog progressDialog) {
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
        // Retrofit yields a null body for non-2xx responses, so server errors land here too rather
        // than reaching isStatus on null.
        if (ret == null) {
            inputKalibrasi.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (ret.isStatus()){
            // The Ok listener is built before the dialog and bound to the same screen instance,
            // and because the dialog cannot be cancelled it is the only way to leave it.
            InputKalibrasiBaruBackClickListener ocl = new InputKalibrasiBaruBackClickListener(inputKalibrasi);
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
