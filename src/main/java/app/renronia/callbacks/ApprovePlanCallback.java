/*
 * Handles the server's answer to an approve-plan submission. A successful response with status
 * true shows the server remarks and, once confirmed, returns RESULT_OK with a success flag and
 * finishes; status false shows the remarks as an error. A non-2xx response, a missing body or a
 * network failure offers a retry that resubmits with the same six values. The shared progress
 * dialog is dismissed on every path.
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

public class ApprovePlanCallback implements Callback<ReturnValue> {
    private final ApprovePlanActivity activity;
    /**
     * The submission's arguments are held only so that a retry can repeat submitApprovePlan with
     * identical input.
     */
    private final String strPid;
    private final String strForm;
    private final String strFileName;
    private final String preInspection;
    private final String openForSubCont;

    public ApprovePlanCallback(ApprovePlanActivity activity, String strPid, String strForm, String strFileName, String preInspection, String openForSubCont) {

        this.activity = activity;
        this.strPid = strPid;
        this.strForm = strForm;
        this.strFileName = strFileName;
        this.preInspection = preInspection;
        this.openForSubCont = openForSubCont;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful() && response.body() != null) {
            ReturnValue json = response.body();

            if (json.isStatus()) {
                ApiContainer.showMessageWithCallback(activity, "Info",
                        json.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                // Sets RESULT_OK with an intent from createBooleanIntent for key
                                // "success" and true before finishing, so a screen that started
                                // this one for a result can read them.
                                Intent intent = ViewUtils.createBooleanIntent("success", true);
                                activity.setResult(Activity.RESULT_OK, intent);
                                activity.finish();

                            }
                        });
            } else {
                ApiContainer.showErrorDialog(activity, json.getRemarks());
            }
        } else {
            ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    ApprovePlanActivity.submitApprovePlan(activity, strPid, strForm, strFileName, preInspection, openForSubCont);
                }
            });
        }

        // Any exception from dismissing the shared progress dialog is swallowed, so the outcome
        // dialogs above still show.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }

        ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                ApprovePlanActivity.submitApprovePlan(activity, strPid, strForm, strFileName, preInspection, openForSubCont);
            }
        });
    }
}
