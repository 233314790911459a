/*
 * Retrofit callback for adding a history entry from TcalTambahHistory, holding the ProgressDialog
 * shown while the call runs. Every outcome dismisses that dialog first. A network failure or a
 * null body shows the generic system-error message, and a status-false body shows the server's
 * remarks. Status true opens a non-cancelable success dialog whose Ok button hands control to
 * TambahHistoryBackClickListener for the same screen.
 */
package app.tcal.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.tcal.activity.TcalTambahHistory;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TambahHistoryCallback implements Callback<ReturnValue> {
    public final TcalTambahHistory tambahHistory;
    public final ProgressDialog progressDialog;

    public TambahHistoryCallback(TcalTambahHistory tambahHistory, ProgressDialog progressDialog) {
        this.tambahHistory = tambahHistory;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        tambahHistory.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue ret = response.body();
        // Retrofit returns a null body for non-2xx statuses, so this branch handles server errors
        // and keeps isStatus from running on null.
        if (ret == null) {
            tambahHistory.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (ret.isStatus()){
            TambahHistoryBackClickListener ocl = new TambahHistoryBackClickListener(tambahHistory);
            // Because the dialog is not cancelable, Ok and its TambahHistoryBackClickListener are
            // the only path onward after a successful add.
            LovelyStandardDialog dialog = new LovelyStandardDialog(tambahHistory, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage("History berhasil ditambahkan!");
            dialog.setPositiveButton("Ok", ocl);
            dialog.show();
        }else {
            tambahHistory.showDialogIfo(ret.getRemarks());
        }
    }
}
