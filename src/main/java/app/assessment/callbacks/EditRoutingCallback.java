/*
 * Handles the reply to a routing edit from EditRoutingActivity. A true status shows a success
 * dialog that closes the activity. A false status, an HTTP error or a network failure shows a
 * message dialog whose confirm button calls submitRouting with the activity again. The user stays
 * on the screen in those cases.
 */
package app.assessment.callbacks;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import com.calnovik.ocel_lsp.activity.EditRoutingActivity;
import com.calnovik.onepama.model.ClsReturnValue;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditRoutingCallback implements Callback<ClsReturnValue> {
    public final EditRoutingActivity activity;

    public EditRoutingCallback(EditRoutingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        // The dialog shows the throwable's own message. The loading layout is not hidden on this
        // path.
        ApiContainer.showCallbackMessage(activity, t.getMessage(), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                EditRoutingActivity.submitRouting(activity);
            }
        });
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        // The loading view is hidden first, so every response branch starts without it.
        activity.loadingLayout.setVisibility(View.GONE);

        if (response.isSuccessful()) {
            if (response.body().isStatus()) {
                ApiContainer.showSuccessWithCallback(activity, response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        activity.finish();
                    }
                });
            } else {
                // A false status keeps the screen open, and the dialog's button leads straight
                // back into submitRouting.
                ApiContainer.showCallbackMessage(activity, response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        EditRoutingActivity.submitRouting(activity);
                    }
                });
            }
        } else {
            // An unsuccessful response carries no body
            String message = response.body() != null ? response.body().getRemarks() : response.message();
            // The text is the body's remarks when a body exists, otherwise the HTTP reason phrase.
            ApiContainer.showCallbackMessage(activity, message, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    EditRoutingActivity.submitRouting(activity);
                }
            });
        }
    }
}
