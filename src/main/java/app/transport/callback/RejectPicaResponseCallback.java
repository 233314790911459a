/*
 * Retrofit callback for the ReturnValue reply to InputPicaActivity's submit request. A usable body
 * restores the form, then shows either a success dialog that finishes the activity or an error
 * dialog with the server remarks. An unsuccessful response, a missing body or a network failure
 * shows ApiContainer's lost dialog, whose confirm button resubmits through
 * InputPicaActivity.submitPica.
 */
package app.transport.callback;

import android.view.View;

import com.calnovik.general.jiep.transport.activity.InputPicaActivity;
import com.calnovik.general.model.ReturnValue;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RejectPicaResponseCallback implements Callback<ReturnValue> {

    private final InputPicaActivity activity;

    public RejectPicaResponseCallback(InputPicaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        final ReturnValue body = response.body();
        // Needs both an HTTP success and a non-null body; a success status with no body takes the
        // retry path.
        if (response.isSuccessful() && body != null) {
            // Progress is hidden and the form and submit button are shown again before the result
            // dialog, so after an error remark the user can edit and resubmit.
            activity.progressLayout.setVisibility(View.GONE);
            activity.contentLayout.setVisibility(View.VISIBLE);
            activity.submitButton.setVisibility(View.VISIBLE);
            if (body.isStatus()) {
                ApiContainer.showSuccessWithCallback(activity, body.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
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
                    // The retry hides progress only, and submitPica starts a new request.
                    activity.progressLayout.setVisibility(View.GONE);
                    InputPicaActivity.submitPica(activity);
                }
            });
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                activity.progressLayout.setVisibility(View.GONE);
                InputPicaActivity.submitPica(activity);
            }
        });
    }
}
