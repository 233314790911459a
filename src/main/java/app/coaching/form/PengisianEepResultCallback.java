/*
 * Handles the result of submitting the EEP form. The activity's progress dialog is closed first. A
 * 2xx body with status true shows the document number in a message dialog whose button opens
 * MovingActivity and finishes this screen. Status false shows the server remarks as an error. A
 * non-2xx response, an empty body or a failed call shows the showLostDialog prompt, whose button
 * calls submitForm again.
 */
package app.coaching.form;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import com.calnovik.general.jiep.moving.activity.MovingActivity;
import com.calnovik.general.jiep.moving.activity.PengisianEEPActivity;
import com.calnovik.general.jiep.moving.model.ClsResultPelatihan;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PengisianEepResultCallback implements Callback<ClsResultPelatihan> {

    public final PengisianEEPActivity activity;

    public PengisianEepResultCallback(PengisianEEPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsResultPelatihan> call, Response<ClsResultPelatihan> response) {
        activity.progressDialog.dismiss();
        ClsResultPelatihan controller = response.body();
        if (response.isSuccessful() && controller != null) {
            if (controller.isStatus()) {
                // The dialog body is the returned document number, not the remarks.
                ApiContainer.showMessageWithCallback(
                        activity,
                        "Succses",
                        controller.getNo_document(),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                // The next screen is started before dismiss and finish, so one tap
                                // both moves on and closes this form.
                                activity.startActivity(new Intent(activity, MovingActivity.class));
                                dialog.dismiss();
                                activity.finish();
                            }
                        });
            } else {
                ApiContainer.showErrorDialog(activity, controller.getRemarks());
            }
        } else {
            ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    // The retry reruns the whole submission through the activity, and this handler
                    // does not dismiss the dialog itself.
                    activity.submitForm();
                }
            });
        }
    }

    @Override
    public void onFailure(Call<ClsResultPelatihan> call, Throwable t) {
        // Transport failures take the same retry path as non-2xx responses, so the user sees both
        // the same way.
        activity.progressDialog.dismiss();
        ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                activity.submitForm();
            }
        });
    }
}
