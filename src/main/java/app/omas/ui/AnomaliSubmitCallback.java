/*
 * Handles the server reply to an anomaly submission started from AnomaliInputFica, dismissing the
 * progress dialog first on every outcome. A network failure or a null body shows the same generic
 * error. A body with status true opens a non-cancelable success dialog holding the server's
 * remarks, whose Ok button is backed by AnomaliFicaFinishListener. A body with status false shows
 * the remarks in the activity's plain info dialog.
 */
package app.omas.ui;

import android.app.ProgressDialog;

import com.calnovik.omas.activity.AnomaliInputFica;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AnomaliSubmitCallback implements Callback<ReturnValueOmas> {

    public final AnomaliInputFica inputActivity;
    /**
     * Expected to be on screen while the request runs; both callback methods dismiss it before
     * showing anything else.
     */
    public final ProgressDialog progressDialog;

    public AnomaliSubmitCallback(AnomaliInputFica inputActivity, ProgressDialog progressDialog) {
        this.inputActivity = inputActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        progressDialog.dismiss();
        inputActivity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        progressDialog.dismiss();
        // response.body() is the body; an error or empty body makes it null, which is reported as a
        // system problem.
        ReturnValueOmas returnValue = response.body();
        if (returnValue == null) {
            inputActivity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (returnValue.isStatus()) {
            AnomaliInputFica activity = inputActivity;
            String remarks = returnValue.getRemarks();
            // non-cancelable success dialog showing the server remarks
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // Not cancelable, so the dialog cannot be dismissed by cancelling and the Ok button is
            // the way out.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white_omas);
            dialog.setTitle("Info");
            dialog.setMessage(remarks);
            dialog.setPositiveButton("Ok", new AnomaliFicaFinishListener(activity));
            dialog.show();
        } else{
            // A refused submission shows the server's remarks in the same info dialog used for
            // errors.
            inputActivity.showDialogIfo(returnValue.getRemarks());
        }

    }
}
