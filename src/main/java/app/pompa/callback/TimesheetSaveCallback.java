/*
 * Retrofit callback for the timesheet save started from InputTimesheetPompaActivity, which keeps
 * activity.waitingDialog showing until the reply is handled. A transport failure or non-2xx code
 * shows an R.string.oops dialog and dismisses waitingDialog at once. A 2xx reply with status false
 * shows the remarks plus "\nError Code : 500" and also dismisses it. A true status shows the
 * remarks in an info dialog whose confirmation closes the activity.
 */
package app.pompa.callback;

import com.calnovik.digitalpump.activity.InputTimesheetPompaActivity;
import com.calnovik.onepama.digitalpump.R;
import com.calnovik.onepama.model.ReturnValue;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimesheetSaveCallback implements Callback<ReturnValue> {

    public final InputTimesheetPompaActivity activity;

    public TimesheetSaveCallback(InputTimesheetPompaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        activity.waitingDialog.dismiss();
        ApiContainer.showTitledDialog(activity, activity.getString(R.string.oops), activity.getString(R.string.gagal_terhubung));
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        // Here response.isSuccessful() is the success check and response.body() is the body, which is assumed to
        // be non-null.
        if (response.isSuccessful()) {
            if (response.body().isStatus()) {
                ApiContainer.showMessageWithCallback(activity, activity.getString(R.string.info),
                        response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                // waitingDialog is dismissed only when the info dialog is
                                // confirmed, right before finish() closes the input screen.
                                activity.waitingDialog.dismiss();
                                activity.finish();
                            }
                        });
            } else {
                // A status false reply keeps the activity open with its input, and the remarks get
                // the fixed "\nError Code : 500" suffix whatever the HTTP code was.
                ApiContainer.showTitledDialog(activity, activity.getString(R.string.oops), response.body().getRemarks() + "\nError Code : 500");
                activity.waitingDialog.dismiss();
            }
        } else {
            // The text from response.code() is appended directly after the connection-failure
            // message.
            ApiContainer.showTitledDialog(activity, activity.getString(R.string.oops), activity.getString(R.string.gagal_terhubung) + response.code());
            activity.waitingDialog.dismiss();
        }
    }
}
