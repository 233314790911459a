/*
 * Handles the server reply to a follow-up sent from the follow-up detail screen. The submitted
 * data is kept so that every retry resends the same follow-up. A reply with a success code and a
 * body restores the form. A true status then shows a success dialog whose confirm opens the
 * breakdown list, sets RESULT_OK and closes this screen. A false status shows the server remarks
 * and leaves the form open. HTTP errors, empty bodies and network failures all lead to the
 * connection-lost dialog with a resubmit button.
 */
package app.transport.callback;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.calnovik.general.jiep.transport.activity.BreakdownSaranaActivity;
import com.calnovik.general.jiep.transport.activity.DetailFollowUpSaranaActivity;
import com.calnovik.general.jiep.transport.model.ClsSubmitFollowUp;
import com.calnovik.general.model.ReturnValue;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowUpCallback implements Callback<ReturnValue> {

    private final DetailFollowUpSaranaActivity activity;
    /**
     * The follow-up payload from the original submit, reused unchanged on each retry.
     */
    private final ClsSubmitFollowUp submitData;

    public FollowUpCallback(DetailFollowUpSaranaActivity activity, ClsSubmitFollowUp submitData) {
        this.activity = activity;
        this.submitData = submitData;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {

        ApiContainer.showLostDialog(this.activity, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {

                // The progress layout is hidden before resubmitting, the same as in the retry path
                // of onResponse.
                FollowUpCallback.this.activity.progressLayout.setVisibility(View.GONE);

                DetailFollowUpSaranaActivity.submitFollowUp(FollowUpCallback.this.activity,
                        submitData);
            }
        });

    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

        ReturnValue returnData = response.body();

        if (response.isSuccessful() && returnData != null) {

            // The form and submit button are shown again, so the user can edit and resend after a
            // false status.
            activity.progressLayout.setVisibility(View.GONE);

            activity.masterLayout.setVisibility(View.VISIBLE);
            activity.submitButton.setVisibility(View.VISIBLE);

            if (returnData.isStatus()) {

                ApiContainer.showSuccessWithCallback(FollowUpCallback.this.activity,
                        returnData.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {

                                Intent intent = new Intent(FollowUpCallback.this.activity,
                                        BreakdownSaranaActivity.class);
                                FollowUpCallback.this.activity.startActivity(intent);
                                // RESULT_OK is set before finish, so a caller that started this
                                // screen for a result sees success.
                                FollowUpCallback.this.activity.setResult(Activity.RESULT_OK);
                                FollowUpCallback.this.activity.finish();
                            }
                        });


            } else {
                ApiContainer.showErrorDialog(activity, returnData.getRemarks());
            }

        } else {

            ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {

                    FollowUpCallback.this.activity.progressLayout.setVisibility(View.GONE);

                    DetailFollowUpSaranaActivity.submitFollowUp(FollowUpCallback.this.activity,
                            submitData);
                }
            });

        }
    }
}
