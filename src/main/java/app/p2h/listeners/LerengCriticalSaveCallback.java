/*
 * Handles the server reply to saving critical slope records. Every outcome closes the progress
 * dialog and shows "Save Success". Pending local rows are marked as synced only when the reply's
 * body has a true status.
 */
package app.p2h.listeners;

import android.app.ProgressDialog;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.p2h.activity.HistoryLereng;

import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LerengCriticalSaveCallback implements Callback<ReturnValue> {

    public final HistoryLereng lerengActivity;
    public final ProgressDialog progressDialog;

    public LerengCriticalSaveCallback(HistoryLereng lerengActivity, ProgressDialog progressDialog) {
        this.lerengActivity = lerengActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        lerengActivity.showDialog("Save Success");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        // A missing body, as on a non-2xx reply, falls to the else branch and leaves the rows
        // unsynced.
        if (response.body() != null && response.body().isStatus()) {
            // Sets every row of the table still at SYNCSTATUS '0' to '1', not just a chosen
            // subset.
            SugarRecord.executeQuery("UPDATE TBLTP2HLERENGCRITICAL SET SYNCSTATUS='1' WHERE SYNCSTATUS = '0'");
            lerengActivity.showDialog("Save Success");
        } else {
            lerengActivity.showDialog("Save Success");
        }
    }
}
