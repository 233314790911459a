/*
 * Handles the reply to a plan sticky submission from PayloadInputPlanStickyPica. Both callbacks
 * first dismiss the progress dialog. A failure, an empty body or a false status shows an info
 * dialog on the activity. A true status shows a non-cancelable dialog with the server remarks,
 * whose Ok button goes to PicaCloseClickListener.
 */
package app.omas.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.omas.activity.PayloadInputPlanStickyPica;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlanStickyCallback implements  Callback<ReturnValueOmas> {
    public final PayloadInputPlanStickyPica activity;
    public final  ProgressDialog progressDialog;
    public PlanStickyCallback(PayloadInputPlanStickyPica picaactivity, ProgressDialog progressDialog) {
        activity = picaactivity;
        this.progressDialog = progressDialog;
    }
    /**
     * Retrofit calls this for network or conversion errors. The user only sees the generic
     * message, and the throwable is not shown or kept.
     */
    public void onFailure(Call<ReturnValueOmas> call, Throwable throwable) {
        this.progressDialog.dismiss();
        this.activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba " +
                "kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        // The dialog is dismissed before any branch, so it is closed whatever the body holds.
        progressDialog.dismiss();
        // body() is null for a non-2xx response, so that case shows the generic message.
        ReturnValueOmas body = response.body();
        if (body == null) {
            this.activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba " +
                    "kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (body.isStatus()) {
            PayloadInputPlanStickyPica picaactivity = this.activity;
            String remakrs = body.getRemarks();
            if (picaactivity == null) {
                throw null;
            } else {
                LovelyStandardDialog mdialog = new LovelyStandardDialog(picaactivity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                mdialog.setTopColorRes(R.color.approved);
                // Because the dialog cannot be cancelled, its Ok button is the only way out, and
                // that button runs PicaCloseClickListener.
                mdialog.setCancelable(false);
                mdialog.setIcon(R.drawable.temp_ic_sentiment_white_omas);
                mdialog.setTitle("Info");
                mdialog.setMessage(remakrs);
                mdialog.setPositiveButton("Ok", new PicaCloseClickListener(picaactivity));
                mdialog.show();
            }
        } else {
            // A false status shows the server remarks unchanged in the plain info dialog, with no
            // generic fallback text.
            this.activity.showDialogIfo(body.getRemarks());
        }
    }
}
