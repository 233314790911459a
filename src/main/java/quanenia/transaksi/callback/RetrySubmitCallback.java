/*
 * Retrofit callback for a submission that reports the outcome on QuaneniaTransaksi and closes the
 * given progress dialog. A successful reply shows the server's remarks in a normal or red dialog,
 * depending on its status flag. An unsuccessful reply shows a connection message. On a network
 * failure it offers Try Again, which starts a whole new submission through SubmitClick rather than
 * repeating the failed call.
 */
package quanenia.transaksi.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.brcb.quanenia.activity.QuaneniaTransaksi;
import com.calnovik.general.model.ReturnValue;
import com.calnovik.onepama.general.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrySubmitCallback implements Callback<ReturnValue> {
    private final QuaneniaTransaksi transaksi;
    private final ProgressDialog dialog;

    public RetrySubmitCallback(QuaneniaTransaksi transaksi, ProgressDialog dialog) {
        this.transaksi = transaksi;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            final ReturnValue p = response.body();
            // The status flag only picks the dialog style; the remarks text is shown either way.
            if (p.isStatus()) {
                transaksi.showDialog(p.getRemarks());
            } else {
                transaksi.RedDialog(p.getRemarks());
            }
            dialog.dismiss();
        } else {
            transaksi.showDialogIfo("Gagal Koneksi Ke Server !");
            dialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // The notice is built before the progress dialog is dismissed; Cancel just closes the
        // notice without sending anything.
        com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(transaksi, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        messageDialog.setTopColorRes(R.color.rejected);
        messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        messageDialog.setTitle("Failled connecting server");
        messageDialog.setMessage("Please check your internet connection!");
        messageDialog.setPositiveButton("Try Again", new SubmitClick(transaksi));
        messageDialog.setNegativeButton("Cancel", null);
        messageDialog.show();
        dialog.dismiss();
    }
}
