/*
 * Handles the reply to submitMom for one activity and one MOM, keeping both so that retries resend
 * identical data. A network failure shows a retry dialog backed by RetryClickListener. An HTTP
 * error shows the lost dialog backed by RetrySubmitListener. A successful reply shows the server
 * remarks: as success, with FinishListener closing the activity, when the status is true, and as
 * an error otherwise.
 */
package com.calnovik.general.jiep.presensi_mobile.activity;

import com.calnovik.general.jiep.presensi_mobile.model.DataMom;
import com.calnovik.general.model.ReturnValue;

import app.auth.account.DateFormatter;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitCallback implements Callback<ReturnValue> {

    public final CreateMomActivity activity;
    public final DataMom mom;

    public SubmitCallback(CreateMomActivity activity, DataMom mom) {
        this.activity = activity;
        this.mom = mom;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // Errors from dismissing the dialog are ignored, so the retry dialog still appears.
        try {
            DateFormatter.progressDialog.dismiss();
        }
        catch (Exception e) {}
        ApiContainer.showRetryDialog(activity, new RetryClickListener(this));
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        try {
            DateFormatter.progressDialog.dismiss();
        }
        catch (Exception e) {}

        final ReturnValue result = response.body();
        if (response.isSuccessful()) {
            if (result.isStatus()) {
                ApiContainer.showSuccessWithCallback(activity, result.getRemarks().toString(),
                        new FinishListener(this));
            }
            else {
                ApiContainer.showErrorDialog(activity, result.getRemarks().toString());
            }
        }
        else {
            ApiContainer.showLostDialog(activity, new RetrySubmitListener(this));
        }
    }
}
