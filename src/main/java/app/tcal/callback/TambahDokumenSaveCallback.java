/*
 * Retrofit callback for adding a document from TcalTambahDokumenHistoryAlat, carrying the
 * ProgressDialog shown during the request. Both callbacks dismiss that dialog first. A transport
 * failure or a null body shows the generic system-error dialog, and a false status shows the
 * server's remarks. A true status opens a non-cancelable success dialog whose Ok button is handled
 * by HistoryCloseListener on the same screen.
 */
package app.tcal.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.tcal.activity.TcalTambahDokumenHistoryAlat;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TambahDokumenSaveCallback implements Callback<ReturnValue> {
    public final TcalTambahDokumenHistoryAlat alat;
    public final ProgressDialog dialog;

    public TambahDokumenSaveCallback(TcalTambahDokumenHistoryAlat alat, ProgressDialog dialog) {
        this.alat = alat;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        dialog.dismiss();
        alat.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        dialog.dismiss();
        ReturnValue returnValue = response.body();
        // Retrofit gives a null body for non-2xx responses, so HTTP errors also end here with the
        // generic message.
        if (returnValue == null) {
            alat.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (returnValue.isStatus()) {
            com.yarolegovich.lovelydialog.LovelyStandardDialog successDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(alat, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            successDialog.setTopColorRes(R.color.approved);
            // Non-cancelable, so the user must press Ok, which makes HistoryCloseListener the
            // single exit from the dialog.
            successDialog.setCancelable(false);
            successDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            successDialog.setTitle("Info");
            successDialog.setMessage("Dokumen berhasil ditambahkan!");
            successDialog.setPositiveButton("Ok", new HistoryCloseListener(alat));
            successDialog.show();
        } else {
            alat.showDialogIfo(returnValue.getRemarks());
        }
    }
}
