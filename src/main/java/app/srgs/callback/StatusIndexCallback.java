/*
 * Handles the reply to StatusIndexActivity.submitData. On a true status, confirming the success
 * dialog returns the activity's itemList, serialized to JSON by Gson under the extra "value", with
 * RESULT_OK, and then finishes the activity. A false status shows the remarks as an error and
 * keeps the activity open. A failure or non-2xx reply shows an Info dialog whose confirm submits
 * again. Every outcome dismisses progressDialog first.
 */
package app.srgs.callback;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.calnovik.general.jiep.srgs.activity.StatusIndexActivity;
import com.calnovik.onepama.model.ClsReturnValue;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StatusIndexCallback implements Callback<ClsReturnValue> {
    public final StatusIndexActivity activity;

    public StatusIndexCallback(StatusIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        activity.progressDialog.dismiss();
        ApiContainer.showTitledDialogWithCallback(activity, "Info", t.getMessage(), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                // Confirming resubmits through the same static submitData entry point.
                StatusIndexActivity.submitData(activity);
            }
        });
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        activity.progressDialog.dismiss();
        if (response.isSuccessful()) {
            ClsReturnValue clsReturnValue = response.body();
            if (clsReturnValue.isStatus()) {
                ApiContainer.showSuccessWithCallback(activity, clsReturnValue.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        Intent vIntent = new Intent();
                        // itemList is serialized when the user confirms, so it reflects the list
                        // at that moment.
                        String jsonValue = new Gson().toJson(activity.itemList);
                        vIntent.putExtra("value", jsonValue);
                        // The result must be set before finish() so the calling activity receives
                        // it.
                        activity.setResult(Activity.RESULT_OK, vIntent);
                        activity.finish();
                    }
                });
            } else {
                ApiContainer.showErrorDialog(activity, clsReturnValue.getRemarks());
            }
        } else {
            ApiContainer.showTitledDialogWithCallback(activity, "Info", response.raw().message(), new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    // A non-2xx reply shows the HTTP reason phrase and offers the same
                    // resubmission.
                    StatusIndexActivity.submitData(activity);
                }
            });
        }
    }
}
