/*
 * Handles the server reply to an approval submitted from the LRCS assignment screen, and closes
 * the caller's progress dialog before showing any result. A null body or a network failure shows
 * one fixed system-error message through the activity. A reply with status true opens a success
 * dialog carrying the server's remarks, and status false shows those remarks as a plain info
 * dialog.
 */
package app.omas.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.omas.activity.FTWAssignLRCS;
import com.calnovik.omas.model.ReturnValueOmas;
import com.calnovik.onepama.omas.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovalCallback implements Callback<ReturnValueOmas> {
    public final ProgressDialog progressDialog;
    public final FTWAssignLRCS activity;

    public ApprovalCallback(FTWAssignLRCS activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        // Dismissed first so the spinner closes on every path, including the early return for a
        // null body below.
        progressDialog.dismiss();
        ReturnValueOmas returnValue = response.body();
        if (returnValue == null) {
            activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (returnValue.isStatus()) {
            String remarks = returnValue.getRemarks();
            // non-cancelable info dialog; its button is handled by AssignSuccessClickListener
            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white_omas);
            dialog.setTitle("Info");
            dialog.setCancelable(false);
            dialog.setMessage(remarks);
            dialog.setPositiveButton("", new AssignSuccessClickListener(activity));
            dialog.show();
        } else {
            // Rejections reuse the activity's info dialog, so the server remarks are shown as they
            // arrive.
            activity.showDialogIfo(returnValue.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable t) {
        progressDialog.dismiss();
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
