/*
 * Retrofit callback for the approval-update request of impageUpdateApprovalOmas. It dismisses the
 * progress dialog first, then reports the server's result to the user. On a network failure or an
 * empty body it shows an info dialog and leaves the screen open. With a body it shows a colored
 * dialog on success or the activity's info dialog otherwise, and in both of these cases it then
 * calls the activity's closeActivity.
 */
package app.omas.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.omas.activity.impageUpdateApprovalOmas;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovalUpdateCallback implements Callback<ReturnValueOmas> {

    public final impageUpdateApprovalOmas activity;
    public final ProgressDialog progressDialog;

    public ApprovalUpdateCallback(impageUpdateApprovalOmas activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        this.progressDialog.dismiss();
        this.activity.showDialogIfo("Check internet connection!");
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        // Dismissed before the body is inspected, so none of the paths below leave the progress
        // dialog on screen.
        this.progressDialog.dismiss();
        ReturnValueOmas data = response.body();
        if (data == null) {
            // Without a result body the screen stays open, as on failure.
            this.activity.showDialogIfo("Request failed: " + response.code());
            return;
        }
        if (data.isStatus())
        {
            impageUpdateApprovalOmas context = this.activity;
            // Server remarks get a fixed suffix, so a remark "Updated" is shown as "Updated. Swipe
            // layar untuk merefresh data".
            String pMessage = data.getRemarks() + ". Swipe layar untuk merefresh data";

            if (context == null) {
                throw null;
            }
            LovelyStandardDialog infoDialog = new LovelyStandardDialog(context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            infoDialog.setTopColorRes(R.color.approved);
            infoDialog.setIcon(R.drawable.temp_ic_sentiment_white_omas);
            infoDialog.setTitle("Info");
            infoDialog.setMessage(pMessage);
            // The Ok button's action is handled by ApprovalClickListener, built with the same
            // activity.
            infoDialog.setPositiveButton("Ok", new ApprovalClickListener(context));
            infoDialog.show();
        }
        else
        {
            activity.showDialogIfo(data.getRemarks() + ". Swipe layar untuk merefresh data");
        }
        // Called in both status branches right after the dialog is shown, without waiting for the
        // user to press Ok.
        impageUpdateApprovalOmas.closeActivity(activity);
    }
}
