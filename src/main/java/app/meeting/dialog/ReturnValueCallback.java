/*
 * Retrofit callback for the request sent by Mee.sendRequest. It first closes the shared loading
 * dialog, then reports the server's ReturnValue. A true status shows the remarks in a "hijau"
 * snackbar and finishes the activity after a delay, while a false status shows them in a "merah"
 * one. A failed HTTP response or a network failure offers a retry that calls Mee.sendRequest again
 * with the same activity.
 */
package app.meeting.dialog;

import android.view.View;

import com.calnovik.general.jiep.presensi_mobile.activity.Mee;
import com.calnovik.general.model.ReturnValue;

import app.auth.account.DelayedActivityFinisher;
import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReturnValueCallback implements Callback<ReturnValue> {

    public final Mee activity;

    public ReturnValueCallback(Mee activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        try {
            // Any exception from dismissing the shared loadingDialog, such as when it is null, is
            // ignored so the outcome is still reported.
            ApiContainer.loadingDialog.dismiss();
        } catch (Exception ignored) {}

        // The retry sends a whole new request and reuses this activity, so a repeat failure lands
        // back here.
        ApiContainer.showRetryDialog(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mee.sendRequest(activity);
            }
        });
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        try {
            ApiContainer.loadingDialog.dismiss();
        } catch (Exception ignored) {}

        ReturnValue returnValue;

        if (response.isSuccessful()) {
            returnValue = response.body();
            if (returnValue.isStatus()) {
                new SnackbarHelper(activity, returnValue.getRemarks(), "hijau");
                // Only this success path ends the activity, after the 2000 delay; a false status
                // keeps it open.
                new DelayedActivityFinisher(activity, 2000);
            } else {
                new SnackbarHelper(activity, returnValue.getRemarks(), "merah");
            }
        } else {
            // A non-2xx response is treated like a network failure: a retry dialog, with nothing
            // from the body shown.
            ApiContainer.showRetryDialog(activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Mee.sendRequest(activity);
                }
            });
        }
    }
}
