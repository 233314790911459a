package com.calnovik.general.jiep.moving.activity;

import android.content.Intent;

import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.calnovik.general.jiep.moving.model.ClsResultPelatihan;
import com.calnovik.general.jiep.moving.model.ClsSubmitAdmpCoaching;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the submit response; it keeps the payload so a retry resends the same data without
 * rebuilding it from the form.
 */
public class SubmitCallback implements Callback<ClsResultPelatihan> {
    private final FormAdmpCoachingActivity activity;
    private final ClsSubmitAdmpCoaching coaching;

    public SubmitCallback(FormAdmpCoachingActivity activity, ClsSubmitAdmpCoaching coaching) {
        this.activity = activity;
        this.coaching = coaching;
    }

    @Override
    public void onResponse(Call<ClsResultPelatihan> call, Response<ClsResultPelatihan> response) {
        activity.loadingDialog.dismiss();

        ClsResultPelatihan result = response.body();
        if (response.isSuccessful() && (result != null)) {
            if (result.isStatus()) {

                // On success the document number is shown, and confirming opens the moving list
                // and closes this form.
                ApiContainer.showMessageWithCallback(activity, "Succses", result.getNo_document(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {

                        activity.startActivity(new Intent(activity, MovingActivity.class));
                        activity.finish();
                    }
                });

            } else {
                ApiContainer.showErrorDialog(activity, result.getRemarks());
            }
        } else {
            // An HTTP error or an empty body is offered as a retry; a body with status false shows
            // the server remarks without retry.
            ApiContainer.showRetryDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    activity.sendCoaching(coaching);
                }
            });
        }
    }

    @Override
    public void onFailure(Call<ClsResultPelatihan> call, Throwable t) {
        activity.loadingDialog.dismiss();

        ApiContainer.showRetryDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                activity.sendCoaching(coaching);
            }
        });
    }
}
