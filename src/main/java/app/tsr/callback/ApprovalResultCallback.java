/*
 * Handles the server's reply to an approval submission on the approval screen. On every path it
 * dismisses the activity's loading dialog, shows a result dialog and then finishes the activity.
 * The screen therefore closes after one attempt, whether the attempt worked or not.
 */
package app.tsr.callback;

import android.util.Log;

import com.calnovik.tsrmobile.activity.TsrApprovalActivity;
import com.calnovik.tsrmobile.helper.ClsResult;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovalResultCallback implements Callback<ClsResult> {

    public final TsrApprovalActivity activity;

    public ApprovalResultCallback(TsrApprovalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsResult> call, Throwable t) {
        // The loading dialog is closed first so that it is gone before the message dialog appears.
        activity.loadingDialog.dismiss();
        Log.d("ApproveTicket", t.toString());
        ApiContainer.showTitledDialog(activity,"Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
        activity.finish();
    }

    @Override
    public void onResponse(Call<ClsResult> call, Response<ClsResult> response) {
        activity.loadingDialog.dismiss();
        // the body is null for unsuccessful responses
        if (response.body() != null){
            Log.d("ApproveTicket", response.body().getRemarks());
        }
        // The outcome depends only on the HTTP status. The body's remarks are logged when present
        // and are never checked.
        if (response.isSuccessful()){
            ApiContainer.showTitledMessage(activity, "Success", "Approval Ticket Berhasil!");
        }else{
            ApiContainer.showTitledDialog(activity, "Info", "Approval Ticket Gagal. Silahkan coba lagi !");
        }
        activity.finish();
    }

}
