/*
 * Handles the Retrofit result of submitting a GarsatoReclaim4up re-claim. A successful HTTP
 * response shows the server's remarks as a snackbar. When the status flag is also true, the
 * activity is closed after 1000 ms through DelayedActivityFinisher. A non-2xx response or a
 * transport failure instead offers a retry dialog that calls GarsatoReclaim4up.submitClaim again
 * with the same activity. Every path dismisses the shared ApiContainer.loadingDialog.
 */
package garsato.callback;

import android.view.View;

import com.calnovik.general.jiep.garsato.activity.GarsatoReclaim4up;
import com.calnovik.general.model.ReturnValue;

import app.auth.account.DelayedActivityFinisher;
import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Reclaim4upCallback implements Callback<ReturnValue> {

    public final GarsatoReclaim4up activity;

    public Reclaim4upCallback(GarsatoReclaim4up activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            ReturnValue returnValue = response.body();

            // A true status gets the "hijau" snackbar and a delayed finish; a false one keeps the
            // form open with the "merah" snackbar so the claim can be corrected and resent.
            if (returnValue.isStatus()) {
                new SnackbarHelper(activity, returnValue.getRemarks(), "hijau");
                new DelayedActivityFinisher(activity, 1000);
            } else {
                new SnackbarHelper(activity, returnValue.getRemarks(), "merah");
            }

            // Any exception from dismissing the shared dialog is ignored, so the handler always
            // reaches its return whatever state that dialog is in.
            try {
                ApiContainer.loadingDialog.dismiss();
            } catch (Exception e) {}

            // The return keeps the successful path from falling through to the retry dialog below.
            return;
        }

        try {
            ApiContainer.loadingDialog.dismiss();
        } catch (Exception e) {}

        // A non-2xx response is treated like a network failure: the retry button resubmits the
        // whole claim through the static submitClaim.
        ApiContainer.showRetryDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GarsatoReclaim4up.submitClaim(activity);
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
                GarsatoReclaim4up.submitClaim(activity);
            }
        });
    }
}
