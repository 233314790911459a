/*
 * Handles the Retrofit result of submitting a GarsatoReclaimStruktural re-claim. When the HTTP
 * response succeeds, the server's remarks appear in a snackbar. A true status flag additionally
 * closes the activity after 1000 ms through DelayedActivityFinisher. A non-2xx response or a
 * network failure shows a retry dialog that calls GarsatoReclaimStruktural.submitClaim with the
 * same activity. On each of these paths the shared ApiContainer.loadingDialog is dismissed.
 */
package garsato.callback;

import android.view.View;

import com.calnovik.general.jiep.garsato.activity.GarsatoReclaimStruktural;
import com.calnovik.general.model.ReturnValue;

import app.auth.account.DelayedActivityFinisher;
import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReclaimStrukturalCallback implements Callback<ReturnValue> {

    public final GarsatoReclaimStruktural activity;

    public ReclaimStrukturalCallback(GarsatoReclaimStruktural activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            ReturnValue returnValue = response.body();

            // A true status means the claim was accepted: show the "hijau" snackbar and close the
            // form a second later. Otherwise "merah" is shown and the form stays.
            if (returnValue.isStatus()) {
                new SnackbarHelper(activity, returnValue.getRemarks(), "hijau");
                new DelayedActivityFinisher(activity, 1000);
            } else {
                new SnackbarHelper(activity, returnValue.getRemarks(), "merah");
            }

            // Exceptions from dismissing the shared dialog are ignored, so the success path always
            // ends at the return below.
            try {
                ApiContainer.loadingDialog.dismiss();
            } catch (Exception e) {}

            // Without this return a successful response would also open the retry dialog.
            return;
        }

        try {
            ApiContainer.loadingDialog.dismiss();
        } catch (Exception e) {}

        // A failed HTTP status is handled like onFailure: the retry button calls the static
        // submitClaim, which sends the claim again from the activity's current state.
        ApiContainer.showRetryDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GarsatoReclaimStruktural.submitClaim(activity);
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
                GarsatoReclaimStruktural.submitClaim(activity);
            }
        });
    }
}
