/*
 * Handles the Retrofit result of submitting a GarsatoReclaimSatuTiga re-claim. A successful HTTP
 * response shows the server's remarks in a snackbar. If the status flag is true,
 * DelayedActivityFinisher also closes the form after 1000 ms. An HTTP error or a transport failure
 * offers a retry dialog whose button calls GarsatoReclaimSatuTiga.submitClaim again. The shared
 * ApiContainer.loadingDialog is dismissed on each of these paths.
 */
package garsato.callback;

import android.view.View;

import com.calnovik.general.jiep.garsato.activity.GarsatoReclaimSatuTiga;
import com.calnovik.general.model.ReturnValue;

import app.auth.account.DelayedActivityFinisher;
import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReclaimSatuTigaCallback implements Callback<ReturnValue> {

    public final GarsatoReclaimSatuTiga activity;

    public ReclaimSatuTigaCallback(GarsatoReclaimSatuTiga activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            ReturnValue returnValue = response.body();

            // Only a true status finishes the activity, with the "hijau" snackbar; a false status
            // shows "merah" and leaves the form open for another attempt.
            if (returnValue.isStatus()) {
                new SnackbarHelper(activity, returnValue.getRemarks(), "hijau");
                new DelayedActivityFinisher(activity, 1000);
            } else {
                new SnackbarHelper(activity, returnValue.getRemarks(), "merah");
            }

            // Dismissal errors are swallowed, so a dialog that is already gone cannot stop the
            // handler from returning.
            try {
                ApiContainer.loadingDialog.dismiss();
            } catch (Exception e) {}

            // Returning here keeps the retry dialog for failed responses only.
            return;
        }

        try {
            ApiContainer.loadingDialog.dismiss();
        } catch (Exception e) {}

        // Retrying rebuilds and resends the whole claim from the activity through the static
        // submitClaim, not by cloning the failed call.
        ApiContainer.showRetryDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GarsatoReclaimSatuTiga.submitClaim(activity);
            }
        });
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        try {
            ApiContainer.loadingDialog.dismiss();
        } catch (Exception e) {}

        ApiContainer.showRetryDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GarsatoReclaimSatuTiga.submitClaim(activity);
            }
        });
    }
}
