/*
 * Handles the server reply to syncing fatigue check records, shown on the slope history screen. A
 * true status marks the local rows as synced and shows the server remarks as a success. A false
 * status shows the remarks through showDialogIfo. A missing body or a network error ends in
 * onFailure, with a fixed system-error message.
 */
package app.p2h.listeners;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.p2h.activity.HistoryLereng;

import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LerengFatigueSyncCallback implements Callback<ReturnValue> {

    public final HistoryLereng lerengActivity;
    public final ProgressDialog progressDialog;

    public LerengFatigueSyncCallback(HistoryLereng lerengActivity, ProgressDialog progressDialog) {
        this.lerengActivity = lerengActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        lerengActivity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // A non-success status (an expired token ...) has no body: handled as a failure.
        if (response.body() == null) {
            onFailure(call, new java.io.IOException("HTTP " + response.code()));
            return;
        }
        // Placed after the body check, because the body-less path is already dismissed inside
        // onFailure.
        progressDialog.dismiss();
        if (response.body().isStatus()) {
            // The table updated here is TBLTZAINOPSFATIGUECHECK, and every row still at '0' is set
            // to '1'.
            String sqlupdateSync = "UPDATE TBLTZAINOPSFATIGUECHECK SET SYNCSTATUS='1' WHERE SYNCSTATUS = '0'";
            SugarRecord.executeQuery(sqlupdateSync);
            lerengActivity.showDialog(response.body().getRemarks());
        } else {
            lerengActivity.showDialogIfo(response.body().getRemarks());
        }
    }
}
