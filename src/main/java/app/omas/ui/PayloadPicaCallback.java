/*
 * Handles the server's reply after a PICA plan is submitted. Both callbacks dismiss the progress
 * dialog they were given first. A network failure, a non-2xx response or an empty body all show
 * the same system-problem message through the activity. A false status shows the server's remarks,
 * and a true status shows a non-cancelable Info dialog whose Ok button is handled by
 * PlanPicaCloseListener.
 */
package app.omas.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.omas.activity.PayloadInputPlanPica;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayloadPicaCallback implements Callback<ReturnValueOmas> {
    public final PayloadInputPlanPica activity;
    public final ProgressDialog progressDialog;

    public PayloadPicaCallback(PayloadInputPlanPica activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        // Dismissing first keeps the progress spinner from staying under or over the message.
        progressDialog.dismiss();

        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        progressDialog.dismiss();

        // A non-2xx response or a missing body gets the same message as onFailure.
        ReturnValueOmas returnValue = response.body();
        if (!response.isSuccessful() || returnValue == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        // The status flag in the body, not the HTTP code, picks between the success dialog and the
        // remarks message.
        if (returnValue.isStatus()) {
            String remarks = returnValue.getRemarks();
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // Because the dialog cannot be cancelled, back and outside taps do nothing; the user
            // must press Ok.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white_omas);
            dialog.setTitle("Info");
            dialog.setMessage(remarks);
            // PlanPicaCloseListener holds the activity, so the Ok press acts on this plan screen.
            dialog.setPositiveButton("Ok", new PlanPicaCloseListener(activity));
            dialog.show();
        } else {
            // The server's remarks are shown as they are.
            activity.showDialogIfo(returnValue.getRemarks());
        }
    }
}
