/*
 * Retrofit callback for saving an LKM approval; both methods close the progress dialog first and
 * then report the outcome on QuarotixLKMApproval. A transport failure or a missing body shows a
 * save-failed message, and a status of false shows the server's remarks. A status of true shows a
 * success dialog that cannot be cancelled, whose Ok button finishes the activity through
 * LkmApprovalFinishListener.
 */
package app.quarotix.callback;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.quarotix.activity.QuarotixLKMApproval;
import com.calnovik.onepama.general.R;

import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LkmApprovalCallback implements Callback<ReturnValue> {
    public final QuarotixLKMApproval activity;
    public final ProgressDialog progressDialog;

    public LkmApprovalCallback(QuarotixLKMApproval activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        activity.showDialogIfo("Gagal menyimpan ke server");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        // The body is read without checking the success flag first; an error response with no
        // body is reported the same way as a failed request.
        ReturnValue result = response.body();
        if (result == null) {
            activity.showDialogIfo("Gagal menyimpan ke server");
            return;
        }
        if (result.isStatus()) {
            // This local variable shadows the field and holds the same value; the dialog and the
            // finish listener both use it.
            QuarotixLKMApproval activity = this.activity;
            LovelyStandardDialog messageDialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            messageDialog.setTopColorRes(R.color.approved);
            // Because the dialog cannot be cancelled, the only way out is the Ok button, which
            // finishes the activity.
            messageDialog.setCancelable(false);
            messageDialog.setIcon(R.drawable.temp_ic_sentiment_white);
            messageDialog.setTitle("Info");
            messageDialog.setMessage("Data tersimpan ke server!");
            messageDialog.setPositiveButton("Ok", new LkmApprovalFinishListener(activity));
            messageDialog.show();
        } else {
            activity.showDialogIfo(result.getRemarks());
        }
    }
}
