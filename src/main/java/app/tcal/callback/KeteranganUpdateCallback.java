/*
 * Handles the reply to a keterangan update made from TcalKeteranganAlat, dismissing the progress
 * dialog first on every path. A true status shows a success dialog whose Ok button runs
 * KeteranganCloseListener to finish the screen. A false status shows the server remarks, and a
 * failed call shows a fixed system-error message.
 */
package app.tcal.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.tcal.activity.TcalKeteranganAlat;
import com.calnovik.onepama.general.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KeteranganUpdateCallback implements Callback<ReturnValue> {
    public final TcalKeteranganAlat activity;
    public final ProgressDialog progressDialog;

    public KeteranganUpdateCallback(TcalKeteranganAlat activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        // A null body (non-2xx reply) gets the same system error message as a failed call.
        ReturnValue result = response.body();
        if(result == null){
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if(result.isStatus()){
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // With cancelling off, back and outside taps can't close the dialog, so the screen is
            // left only through the Ok button and its close listener.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage("Data keterangan berhasil dirubah!");
            dialog.setPositiveButton("Ok", new KeteranganCloseListener(activity));
            dialog.show();
        }else{
            activity.showDialogIfo(result.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // Dismissed first so the error dialog is not shown over the progress dialog.
        progressDialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
