/*
 * Handles the server's ReturnValueOmas reply to a workshop scan action from ScanOmasWorkshop. The
 * progress dialog is dismissed first on every outcome. A missing body or a network failure shows a
 * fixed system-problem message, and a false status shows the server's remarks through
 * showDialogIfo. A true status shows the remarks in a non-cancelable Info dialog whose button is
 * handled by ScanWorkshopClickListener.
 */
package app.omas.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.omas.activity.ScanOmasWorkshop;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WorkshopActionCallback implements Callback<ReturnValueOmas> {

    public final ScanOmasWorkshop activity;
    public final ProgressDialog dialog;

    public WorkshopActionCallback(ScanOmasWorkshop scanOmasWorkshop, ProgressDialog progressDialog) {
        this.activity = scanOmasWorkshop;
        this.dialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        this.dialog.dismiss();

        // Retrofit gives no body for an unsuccessful HTTP response, so such a response lands here
        // together with a successful one that is empty.
        if (response.body() == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        // body() returns the same parsed object on each call, so the repeated calls all see one
        // result.
        if(response.body().isStatus()){
            String remarks = response.body().getRemarks();
            LovelyStandardDialog infoDialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.setTopColorRes(R.color.approved);
            // Not cancelable, so the user can close it only through the positive button.
            infoDialog.setCancelable(false);
            infoDialog.setIcon(R.drawable.temp_ic_sentiment_white_omas);
            infoDialog.setTitle("Info");
            infoDialog.setMessage(remarks);
            infoDialog.setPositiveButton("", new ScanWorkshopClickListener(activity));
            infoDialog.show();
        }else{
            activity.showDialogIfo(response.body().getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        this.dialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

}
