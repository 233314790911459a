package com.calnovik.general.jiep.moving.activity;

import com.calnovik.general.jiep.moving.model.ClsResultPelatihan;
import com.calnovik.general.jiep.moving.model.ClsSubmitCoachingProgram;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the submit response. It keeps the program so a retry resends the same object without
 * rebuilding it from the form.
 */
public class SubmitCallback implements Callback<ClsResultPelatihan> {
    public final FormCoachingProgram2Activity activity;
    public final ClsSubmitCoachingProgram program;

    public SubmitCallback(FormCoachingProgram2Activity activity, ClsSubmitCoachingProgram program) {
        this.activity = activity;
        this.program = program;
    }

    @Override
    public void onResponse(Call<ClsResultPelatihan> call, Response<ClsResultPelatihan> response) {
        activity.loadingDialog.dismiss();
        ClsResultPelatihan body = response.body();
        // A transport or HTTP failure offers a resend. A status false reply only shows the
        // remarks, because that is a business rejection.
        if (!response.isSuccessful() || body == null) {
            ApiContainer.showLostDialog(activity, new SubmitRetryClickListener(this));
            return;
        }
        if (body.isStatus()) {
            // The document number is shown as the message, and confirming it leaves the form.
            ApiContainer.showMessageWithCallback(activity, "Succses", body.getNo_document(), new OpenMovingClickListener(this));
        } else {
            ApiContainer.showErrorDialog(activity, body.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ClsResultPelatihan> call, Throwable t) {
        activity.loadingDialog.dismiss();
        ApiContainer.showLostDialog(activity, new SubmitFailureRetryClickListener(this));
    }
}
