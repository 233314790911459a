/*
 * Retrofit callback for a calibration-date change sent from TcalGantiWaktuKalibrasiTyre, holding
 * the ProgressDialog shown during the call. Each outcome dismisses that dialog first. A network
 * failure or a null body shows the generic system-error message, and a status-false body shows the
 * server's remarks. On status true, a success dialog is shown whose Ok button runs
 * TyreBackClickListener on the same screen.
 */
package app.tcal.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.tcal.activity.TcalGantiWaktuKalibrasiTyre;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GantiWaktuKalibrasiCallback implements Callback<ReturnValue> {
    public final TcalGantiWaktuKalibrasiTyre tyre;
    public final ProgressDialog progressDialog;

    public GantiWaktuKalibrasiCallback(TcalGantiWaktuKalibrasiTyre tyre, ProgressDialog progressDialog) {
        this.tyre = tyre;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        tyre.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue ret = response.body();
        // A non-2xx response gives a null body from Retrofit, so this branch covers server errors
        // as well as empty replies.
        if (ret == null) {
            tyre.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (ret.isStatus()){
            TyreBackClickListener tyreBackClickListener = new TyreBackClickListener(tyre);
            // The dialog is built on the tyre screen as its context and is not cancelable, so the
            // only way out is Ok and the TyreBackClickListener it triggers.
            LovelyStandardDialog dialog = new LovelyStandardDialog(tyre, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage("Tanggal kalibrasi berhasil dirubah!");
            dialog.setPositiveButton("Ok", tyreBackClickListener);
            dialog.show();
        }else {
            tyre.showDialogIfo(ret.getRemarks());
        }
    }
}
