/*
 * Handles the reply to a delete request from RequestDeleteLspActivity. Each response branch shows
 * a dialog whose tap hides the progress view and passes the activity to resetAndReload. A network
 * failure shows the lost-connection dialog instead; its tap also hides the list and finishes the
 * activity before resetAndReload is called. Nothing changes on screen until the user taps a
 * dialog.
 */
package app.assessment.callbacks;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import com.calnovik.ocel_lsp.activity.RequestDeleteLspActivity;
import com.calnovik.onepama.model.ClsReturnValue;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteLspCallback implements Callback<ClsReturnValue> {
    public final RequestDeleteLspActivity activity;

    public DeleteLspCallback(RequestDeleteLspActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                // On this path the list stays hidden. The activity is finished first and only then
                // handed to resetAndReload.
                activity.progressLayout.setVisibility(View.GONE);
                activity.dataRecycler.setVisibility(View.GONE);
                activity.finish();
                RequestDeleteLspActivity.resetAndReload(activity);
            }
        });
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        ClsReturnValue clsReturnValue = response.body();

        if (response.isSuccessful()) {
            // A true status gets the success dialog and a false one a plain message dialog. Both
            // carry the server's remarks and end in the same reload on tap.
            if (clsReturnValue.isStatus()) {
                ApiContainer.showSuccessWithCallback(activity, clsReturnValue.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        activity.progressLayout.setVisibility(View.GONE);
                        RequestDeleteLspActivity.resetAndReload(activity);
                    }
                });
            } else {
                ApiContainer.showCallbackMessage(activity, clsReturnValue.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        activity.progressLayout.setVisibility(View.GONE);
                        RequestDeleteLspActivity.resetAndReload(activity);
                    }
                });
            }
        } else {
            // An unsuccessful response carries no body
            String message = clsReturnValue != null ? clsReturnValue.getRemarks() : response.message();
            // The text is the body's remarks when a body exists, otherwise the HTTP reason phrase.
            // For example, a 500 reply without a body shows its status text.
            ApiContainer.showCallbackMessage(activity, message, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    activity.progressLayout.setVisibility(View.GONE);
                    RequestDeleteLspActivity.resetAndReload(activity);
                }
            });
        }
    }
}
