/*
 * Routes a submit reply to the form that sent it. The constructor used decides which pair of
 * fields is set, and onResponse and onFailure test activity for null to pick a path. The coaching
 * form path dismisses the form's loading dialog, reports the result, and on a lost connection
 * resends the stored payload through sendCoaching.
 */
package com.calnovik.general.jiep.moving.activity;

import android.content.Intent;

import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.calnovik.general.jiep.moving.model.ClsResultPelatihan;
import com.calnovik.general.jiep.moving.model.ClsSubmitAdmpCoaching;
import com.calnovik.general.jiep.moving.model.ClsSubmitCoachingProgram;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the submit response of the ADMP coaching form and of the coaching program form; it keeps
 * the payload so a retry resends the same data without rebuilding it from the form.
 */
public class SubmitCallback implements Callback<ClsResultPelatihan> {
    /**
     * Exactly one pair of fields is non-null, depending on the constructor; the other pair stays
     * null.
     */
    private final FormAdmpCoachingActivity coachingForm;
    private final ClsSubmitAdmpCoaching coaching;
    public final FormCoachingProgram2Activity activity;
    public final ClsSubmitCoachingProgram program;

    public SubmitCallback(FormAdmpCoachingActivity activity, ClsSubmitAdmpCoaching coaching) {
        this.coachingForm = activity;
        this.coaching = coaching;
        this.activity = null;
        this.program = null;
    }

    public SubmitCallback(FormCoachingProgram2Activity activity, ClsSubmitCoachingProgram program) {
        this.coachingForm = null;
        this.coaching = null;
        this.activity = activity;
        this.program = program;
    }

    @Override
    public void onResponse(Call<ClsResultPelatihan> call, Response<ClsResultPelatihan> response) {
        // A non-null activity means the coaching program constructor was used.
        if (activity != null) {
            onProgramResponse(response);
            return;
        }
        // Closes the dialog that sendCoaching stored on the form.
        coachingForm.loadingDialog.dismiss();

        ClsResultPelatihan result = response.body();
        // An empty body or a non-2xx code falls through to the retry dialog below.
        if (response.isSuccessful() && (result != null)) {
            if (result.isStatus()) {

                ApiContainer.showMessageWithCallback(coachingForm, "Succses", result.getNo_document(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {

                        // Opens MovingActivity and then finishes the form, so Back does not return
                        // to a form that has already been submitted.
                        coachingForm.startActivity(new Intent(coachingForm, MovingActivity.class));
                        dialog.dismiss();
                        coachingForm.finish();
                    }
                });

            } else {
                ApiContainer.showErrorDialog(coachingForm, result.getRemarks());
            }
        } else {
            // Retrying resends the same payload object; sendCoaching shows a new dialog and
            // creates a new callback.
            ApiContainer.showLostDialog(coachingForm, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    coachingForm.sendCoaching(coaching);
                }
            });
        }
    }

    private void onProgramResponse(Response<ClsResultPelatihan> response) {
        activity.loadingDialog.dismiss();
        ClsResultPelatihan body = response.body();
        // A non-2xx code or an empty body offers a retry; a well-formed reply is shown as success
        // or as an error with the server remarks.
        if (!response.isSuccessful() || body == null) {
            ApiContainer.showLostDialog(activity, new SubmitRetryClickListener(this));
            return;
        }
        if (body.isStatus()) {
            ApiContainer.showMessageWithCallback(activity, "Succses", body.getNo_document(), new OpenMovingClickListener(this));
        } else {
            ApiContainer.showErrorDialog(activity, body.getRemarks());
        }
    }

    @Override
    public void onFailure(Call<ClsResultPelatihan> call, Throwable t) {
        if (activity != null) {
            activity.loadingDialog.dismiss();
            // On the program path, network failures use their own retry listener, which receives
            // this callback.
            ApiContainer.showLostDialog(activity, new SubmitFailureRetryClickListener(this));
            return;
        }
        coachingForm.loadingDialog.dismiss();

        // On the form path, a network failure offers the same resend as a bad reply.
        ApiContainer.showLostDialog(coachingForm, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                coachingForm.sendCoaching(coaching);
            }
        });
    }
}
