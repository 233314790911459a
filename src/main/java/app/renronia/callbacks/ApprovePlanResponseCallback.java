/*
 * Handles the reply to sending an approval. A true status shows the server's remarks and, once
 * they are confirmed, returns RESULT_OK with a true "success" extra and closes the screen. A false
 * status shows the remarks as an error. A missing body or a network failure shows the dialog from
 * showLostDialog, whose button sends the approval again through the activity.
 */
package app.renronia.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.plan_high_risk.activity.ApprovePlanActivity;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApprovePlanResponseCallback implements Callback<ReturnValue> {

    final ApprovePlanActivity activity;

    public ApprovePlanResponseCallback(ApprovePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.body() != null) {
            ReturnValue body = response.body();
            if (body.isStatus()) {
                ApiContainer.showMessageWithCallback(activity, "Info", response.body().getRemarks(),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                // Finishing waits for the user to confirm the info dialog, so the
                                // remarks are seen before the screen closes.
                                Intent i = ViewUtils.createBooleanIntent("success", true);
                                activity.setResult(Activity.RESULT_OK, i);
                                activity.finish();
                            }
                        });
            } else {
                ApiContainer.showErrorDialog(activity, body.getRemarks());
            }
        } else {
            ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    ApprovePlanActivity.sendApproval(activity);
                }
            });
        }
        // The progress dialog is closed after whichever dialog was shown, on every path through
        // onResponse; any exception from dismissing it is swallowed.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // On failure it is closed before the retry dialog appears.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignore) {
        }

        ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                ApprovePlanActivity.sendApproval(activity);
            }
        });
    }
}
