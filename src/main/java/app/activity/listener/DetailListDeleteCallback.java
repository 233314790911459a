/*
 * Processes the server reply to a delete issued from the detail list activity. The loading dialog
 * is dismissed first in both callbacks. A reply with status true shows a success dialog whose
 * confirm button calls loadDetail on the activity to refresh what is shown. A false status, a
 * non-2xx reply or a transport failure each end in an error dialog.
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

public class DetailListDeleteCallback implements Callback<ClsReturnValue> {
    private final DetailListTeknikalActivity activity;
    private final MessageDialogHelper loading;

    public DetailListDeleteCallback(DetailListTeknikalActivity activity, MessageDialogHelper loading) {
        this.activity = activity;
        this.loading = loading;
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        loading.dismiss();
        ClsReturnValue body = response.body();

        // When the response is unsuccessful, an error dialog is shown to the user.
        if(response.isSuccessful() && body != null){
            // Status false means the server answered but refused the delete; its remarks text is
            // shown unchanged.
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
        loading.dismiss();

        // Transport errors such as a timeout or no connection arrive here instead of onResponse;
        // nothing is retried, so the user has to start the delete again.
        ApiContainer.showErrorDialog(activity, t.getMessage());
    }
}
