/*
 * Reports the outcome of saving production data to the server through LovelyStandardDialog pop-ups
 * on the production activity. The progress dialog is dismissed before any dialog appears. A
 * success or a transport failure ends the activity when its button is pressed, through
 * ProduksiExitClickListener or ProduksiFinishClickListener. A server-side rejection shows the
 * remarks and keeps the activity open, so the user can change the data and try again.
 */
package app.times.listener;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.times.activity.TimesProduksi;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProduksiSaveCallback implements Callback<ReturnValue> {
    public final TimesProduksi produksi;
    public final ProgressDialog progressDialog;

    public ProduksiSaveCallback(TimesProduksi produksiActivity, ProgressDialog loading) {
        produksi = produksiActivity;
        progressDialog = loading;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        LovelyStandardDialog dialog = new LovelyStandardDialog(produksi, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
        // The rejected colour and dissatisfied icon set this dialog apart from the success dialog.
        dialog.setTopColorRes(R.color.rejected);
        dialog.setCancelable(false);
        dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
        dialog.setTitle("Info");
        dialog.setMessage("Gagal menyimpan ke server, data disimpan ke draft!");
        dialog.setPositiveButton("", new ProduksiFinishClickListener(produksi));
        dialog.show();
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        ReturnValue returnValue = response.body();
        if (returnValue == null) {
            // A missing body, which is what a non-2xx reply yields, is routed to onFailure with a
            // null Throwable. onFailure never reads t, so null is accepted there.
            onFailure(call, null);
            return;
        }
        if (returnValue.isStatus()) {
            LovelyStandardDialog dialog = new LovelyStandardDialog(produksi, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage("Data tersimpan ke server!");
            // Confirming exits the activity, since the data is already on the server.
            dialog.setPositiveButton("", new ProduksiExitClickListener(produksi));
            dialog.show();
        } else {
            String remarks = returnValue.getRemarks();
            LovelyStandardDialog dialog = new LovelyStandardDialog(produksi, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.rejected);
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
            dialog.setTitle("Info");
            dialog.setMessage(remarks);
            // No listener is given here, so unlike the other two outcomes the activity stays open
            // after this dialog.
            dialog.setPositiveButton("", null);
            dialog.show();
        }
    }
}
