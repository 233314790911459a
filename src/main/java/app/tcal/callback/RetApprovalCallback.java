/*
 * Retrofit callback for a request made from RetApprovalStatus that returns a ReturnValue. It
 * dismisses the progress dialog, then branches. A true status shows a non-cancelable success
 * dialog whose Ok button finishes the screen through RetApprovalOkListener. A false status shows
 * the server remarks, and a missing body or a failed call shows the general error text. Only the
 * Ok path closes the screen.
 */
package app.tcal.callback;

import android.app.ProgressDialog;
import android.view.View;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.tcal.activity.RetApprovalStatus;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;
import retrofit2.Call;
import retrofit2.Response;

public class RetApprovalCallback implements retrofit2.Callback<ReturnValue> {
    public final RetApprovalStatus status;
    public final ProgressDialog progressDialog;

    public RetApprovalCallback(RetApprovalStatus status, ProgressDialog progressDialog) {
        this.status = status;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Dismissed before any branch, so no outcome leaves the progress spinner over the result
        // dialog.
        progressDialog.dismiss();
        ReturnValue returnValue = response.body();
        // A non-2xx reply may come without a body; it is reported like a failed request.
        if (returnValue == null) {
            status.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            return;
        }
        if (returnValue.isStatus()) {
            // success dialog, then close the screen
            LovelyStandardDialog dialog = new LovelyStandardDialog(status, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            dialog.setTopColorRes(R.color.approved);
            // Not cancelable, because back or an outside tap would hide the dialog without
            // reaching the Ok listener that finishes the screen.
            dialog.setCancelable(false);
            dialog.setIcon(R.drawable.temp_ic_sentiment_white);
            dialog.setTitle("Info");
            dialog.setMessage("Data tersimpan ke server!");
            // The screen closes from Ok, so the dialog stays until it is read.
            dialog.setPositiveButton("Ok", new RetApprovalOkListener(status));
            dialog.show();
        } else {
            String remarks = returnValue.getRemarks();
            // The activity stays open and shows the server remarks unchanged, so the user can
            // retry.
            status.showDialogIfo(remarks);
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        status.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
