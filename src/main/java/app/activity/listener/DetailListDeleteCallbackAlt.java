/*
 * Turns the reply to a delete request into feedback on the detail list activity, which the
 * constructor takes under the parameter name listener and stores as activity. The loading dialog
 * is always closed first. Only a 2xx reply with a body whose status is true leads to a success
 * dialog, and confirming it calls loadDetail to refresh the screen. Every other outcome shows an
 * error dialog and leaves the data as loaded.
 */
package app.activity.listener;

import app.auth.account.MessageDialogHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import com.calnovik.general.jiep.pertama_online.activity.DetailListTeknikalActivity;
import com.calnovik.onepama.model.ClsReturnValue;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailListDeleteCallbackAlt implements Callback<ClsReturnValue> {
    private final DetailListTeknikalActivity activity;
    private final MessageDialogHelper loading;

    public DetailListDeleteCallbackAlt(DetailListTeknikalActivity listener, MessageDialogHelper loading) {
        this.activity = listener;
        this.loading = loading;
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        // Closing the loader first keeps it from covering the success or error dialog that
        // follows.
        loading.dismiss();
        ClsReturnValue body = response.body();

        // An unsuccessful HTTP response shows an error dialog to the user.
        if(response.isSuccessful() && body != null){
            // A false status carries the server's reason in its remarks, which become the error
            // dialog's text.
            if(body.isStatus()){
                ApiContainer.showSuccessWithCallback(activity, "Success Delete Data", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        activity.loadDetail();
                    }
                });
            } else {
                ApiContainer.showErrorDialog(activity, body.getRemarks());
            }
        } else {
            ApiContainer.showErrorDialog(activity, "Delete failed (HTTP " + response.code() + ")");
        }
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        // Network and conversion failures land here; the exception message is shown and no retry
        // is offered.
        loading.dismiss();
        ApiContainer.showErrorDialog(activity, t.getMessage());
    }
}
