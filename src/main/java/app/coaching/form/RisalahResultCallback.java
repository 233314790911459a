/*
 * Handles the result of submitting the risalah and action form. loadingDialog is closed first. A
 * 2xx body with status true shows the document number in a message dialog whose button opens
 * MovingActivity and finishes this screen. Status false shows the server remarks as an error. A
 * non-2xx response, an empty body or a failed call shows the showLostDialog prompt, whose button
 * resubmits through the static submitRisalah.
 */
package app.coaching.form;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import com.calnovik.general.jiep.moving.activity.FormRisalahAndActionActivity;
import com.calnovik.general.jiep.moving.activity.MovingActivity;
import com.calnovik.general.jiep.moving.model.ClsResultPelatihan;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RisalahResultCallback implements Callback<ClsResultPelatihan> {

    public final FormRisalahAndActionActivity activity;

    public RisalahResultCallback(FormRisalahAndActionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsResultPelatihan> call, Response<ClsResultPelatihan> response) {
        // The dialog is closed before branching, so it never stays on screen after a response.
        activity.loadingDialog.dismiss();
        ClsResultPelatihan controller = response.body();
        if (response.isSuccessful() && controller != null) {
            if (controller.isStatus()) {
                ApiContainer.showMessageWithCallback(
                        activity,
                        "Success",
                        controller.getNo_document(),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                // MovingActivity is started before dismiss and finish, so one tap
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
                    // submitRisalah is static and takes the activity, and this handler does not
                    // dismiss the dialog.
                    FormRisalahAndActionActivity.submitRisalah(activity);
                }
            });
        }
    }

    @Override
    public void onFailure(Call<ClsResultPelatihan> call, Throwable t) {
        // Transport failures take the same retry path as non-2xx responses and empty bodies.
        activity.loadingDialog.dismiss();
        ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                FormRisalahAndActionActivity.submitRisalah(activity);
            }
        });
    }
}
