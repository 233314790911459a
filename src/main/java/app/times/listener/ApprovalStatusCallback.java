/*
 * Retrofit callback for the approval status save request made from TimesApprovalStatus. Every
 * outcome dismisses the progress dialog first. Transport failures and empty bodies show a fixed
 * system error message, and a false status shows the server's remarks. A true status shows a
 * non-cancelable success dialog whose Ok button runs ApprovalOkListener and then finishes the
 * activity.
 */
package app.times.listener;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.times.activity.TimesApprovalStatus;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovalStatusCallback implements Callback<ReturnValue> {
    /**
     * The activity is the dialog context, the host for messages, and the screen closed on success.
     */
    public final TimesApprovalStatus approvalStatus;
    public final ProgressDialog progressDialog;

    public ApprovalStatusCallback(TimesApprovalStatus approvalStatus, ProgressDialog progressDialog) {
        this.approvalStatus = approvalStatus;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        approvalStatus.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Dismissed before any branch, so the progress dialog closes whatever the response holds.
        progressDialog.dismiss();
        // A response with no body (an HTTP error) leaves returnValue null.
        ReturnValue returnValue = response.body();
        if (returnValue == null) {
            approvalStatus.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (returnValue.isStatus()) {
            LovelyStandardDialog messageDialog = new LovelyStandardDialog(approvalStatus, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            messageDialog.setTopColorRes(R.color.approved);
            // Because the dialog is not cancelable, the user leaves it only through Ok, which ends
            // the activity.
            messageDialog.setCancelable(false);
            messageDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            messageDialog.setTitle("Info");
            messageDialog.setMessage("Data tersimpan ke server!");
            // Wrapped in an anonymous listener so that ApprovalOkListener runs before finish.
            final View.OnClickListener okListener = new ApprovalOkListener(approvalStatus);
            messageDialog.setPositiveButton("Ok", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    okListener.onClick(v);
                    // The activity is finished once the user presses Ok on the success dialog.
                    approvalStatus.finish();
                }
            });
            messageDialog.show();
        } else {
            // A false status shows the server's remarks text in the activity's info dialog.
            approvalStatus.showDialogIfo(returnValue.getRemarks());
        }
    }
}
