/*
 * Handles the server's reply to a maintenance review submission. Both callbacks dismiss the
 * progress dialog they were given first. A network failure or an empty body shows the same
 * system-problem message through the activity. A false status shows the server's remarks, and a
 * true status shows a non-cancelable Info dialog whose Ok button is handled by
 * ReviewMaintenanceCloseListener.
 */
package app.omas.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.omas.activity.ReviewMaintenanceOmas;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewMaintenanceCallback implements Callback<ReturnValueOmas> {
    public final ProgressDialog progressDialog;
    public final ReviewMaintenanceOmas activity;

    public ReviewMaintenanceCallback(ReviewMaintenanceOmas activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        // Dismissing first keeps the progress spinner from staying on screen behind the message.
        progressDialog.dismiss();

        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        progressDialog.dismiss();

        // An unsuccessful response makes this null and shows the system message.
        ReturnValueOmas returnValue = response.body();
        if (returnValue == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        // Only the status flag in the body decides the outcome; isSuccessful is not checked here.
        if (returnValue.isStatus()) {
            String remarks = returnValue.getRemarks();
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white_omas);
            dialog.setTitle("Info");
            // With cancel turned off, back and outside taps cannot close the dialog, so the Ok
            // listener is the only way out.
            dialog.setCancelable(false);
            dialog.setMessage(remarks);
            // ReviewMaintenanceCloseListener holds the activity, so the Ok press acts on this
            // review screen.
            dialog.setPositiveButton("Ok", new ReviewMaintenanceCloseListener(activity));
            dialog.show();
        } else {
            // The server's remarks are shown as they are.
            activity.showDialogIfo(returnValue.getRemarks());
        }
    }
}
