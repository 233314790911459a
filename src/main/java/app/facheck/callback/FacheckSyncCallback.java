/*
 * Retrofit callback for the history sync upload. On success it marks every pending verification
 * row as synced and reloads the list. Otherwise it shows an information dialog with the reason.
 */
package app.facheck.callback;

import android.app.ProgressDialog;

import com.calnovik.facheck.activity.FacheckHistory;
import com.calnovik.onepama.model.ReturnValue;

import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacheckSyncCallback implements Callback<ReturnValue> {

    public final FacheckHistory history;
    public final ProgressDialog progressDialog;

    public FacheckSyncCallback(FacheckHistory ctx,ProgressDialog progressDialog) {
        this.history = ctx;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // The dialog is dismissed before the result is checked, so it closes on every response.
        progressDialog.dismiss();
        if (response.isSuccessful()) {

            // Turns every SYNCSTATUS '0' row into '1', which makes those rows eligible for
            // deletion by ClearSyncedListener.
            SugarRecord.executeQuery("UPDATE TBLTFACHECKVERFTWV2 SET SYNCSTATUS='1' WHERE SYNCSTATUS = '0'");

            this.history.showDialogSync("Success Sync Data");
            this.history.GetList();
        }
        else {
            // The message includes the HTTP reason phrase from the response.
            String message = "Mohon maaf, masih perbaikan " + response.message().toString();
            this.history.showDialogIfo(message);
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        this.history.showDialogIfo("Mohon periksa kembali jaringan anda");
    }


}
