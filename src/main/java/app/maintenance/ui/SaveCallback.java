/*
 * Handles the server reply to saving an action from ActAction. A positive status continues the
 * flow by storing the activity record and submitting it. A refusal, an HTTP error or a network
 * failure instead hides the progress view, shows the data view again and reports the problem in a
 * snackbar.
 */
package app.maintenance.ui;

import android.view.View;

import com.calnovik.omp.activity.ActAction;
import com.calnovik.onepama.model.ClsReturnValue;
import com.calnovik.onepama.table.omp.tbl_t_plant_additional_activity;

import app.auth.account.SnackbarHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaveCallback implements Callback<ClsReturnValue> {
    public final ActAction action;

    public SaveCallback(ActAction action) { this.action = action; }

    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        if (response.isSuccessful()) {
            ClsReturnValue nilaikembalians = response.body();
            if (nilaikembalians != null) {
                boolean status = nilaikembalians.isStatus();
                if (status) {
                    // saveActivityRecord runs first and its result is passed to submitActivity;
                    // the progress view is left as it is for that next step.
                    action.submitActivity(action.saveActivityRecord());
                } else {
                    action.progressLayout.setVisibility(View.GONE);
                    action.dataLayout.setVisibility(View.VISIBLE);
                    // The server's own remarks are shown, so the user sees the reason it gave.
                    new SnackbarHelper(action, nilaikembalians.getRemarks(), "merah");
                }
            }
        } else {
            action.progressLayout.setVisibility(View.GONE);
            action.dataLayout.setVisibility(View.VISIBLE);
            // This HTTP-error message differs from the one in onFailure only by its extra closing
            // sentence.
            new SnackbarHelper(action, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut. Belum sync ke server", "merah");
        }
    }

    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        action.progressLayout.setVisibility(View.GONE);
        action.dataLayout.setVisibility(View.VISIBLE);
        new SnackbarHelper(action, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", "merah");
    }
}
