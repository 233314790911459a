/*
 * Handles the server reply to syncing the remaining slope records. A true status marks the local
 * rows as synced and shows the server remarks. A false status shows the remarks through
 * showDialogIfo. A missing body or a network error shows a fixed system-error message with the
 * error detail appended.
 */
package app.p2h.listeners;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.p2h.activity.HistoryLereng;

import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LerengOtherSyncCallback implements Callback<ReturnValue> {

    public final HistoryLereng lerengActivity;
    public final ProgressDialog progressDialog;

    public LerengOtherSyncCallback(HistoryLereng lerengActivity, ProgressDialog progressDialog) {
        this.lerengActivity = lerengActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        // The cause's message is preferred over the throwable's own message. For example, the
        // body-less path passes IOException("HTTP 401"), which has no cause, so the message ends
        // with "HTTP 401".
        lerengActivity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut. " + (t.getCause() != null ? t.getCause().getMessage() : t.getMessage()));
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // A non-success status (an expired token ...) has no body: handled as a failure.
        if (response.body() == null) {
            onFailure(call, new java.io.IOException("HTTP " + response.code()));
            return;
        }
        // Placed after the body check, because onFailure dismisses the dialog on the body-less
        // path.
        progressDialog.dismiss();
        if (response.body().isStatus()) {
            // Every TBLTP2HLERENGOTHER row still at '0' is set to '1'.
            String sqlupdateSync = "UPDATE TBLTP2HLERENGOTHER SET SYNCSTATUS='1' WHERE SYNCSTATUS = '0'";
            SugarRecord.executeQuery(sqlupdateSync);
            lerengActivity.showDialog(response.body().getRemarks());
        } else {
            lerengActivity.showDialogIfo(response.body().getRemarks());
        }
    }
}
