/*
 * Handles the reply to a delete request sent from the list activity. The loading dialog is
 * dismissed first in both callbacks. A status true reply then shows a success dialog whose confirm
 * button reloads the list through the static retryLoad. A status false reply, a non-2xx reply or a
 * transport failure each end in an error dialog carrying the remarks, the HTTP code or the
 * exception message.
 */
package app.activity.listener;

import app.auth.account.MessageDialogHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import com.calnovik.general.jiep.pertama_online.activity.ListCncPertamaActivity;
import com.calnovik.onepama.model.ClsReturnValue;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CncDeleteCallback implements Callback<ClsReturnValue> {
    private final ListCncPertamaActivity activity;
    private final MessageDialogHelper loading;

    public CncDeleteCallback(ListCncPertamaActivity activity, MessageDialogHelper loading) {
        this.activity = activity;
        this.loading = loading;
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        // Dismissed before any branch runs, so the loading indicator is gone before a result
        // dialog appears.
        loading.dismiss();
        ClsReturnValue body = response.body();

        // A non-2xx response shows an error dialog to the user.
        if (response.isSuccessful() && body != null) {
            // A 2xx reply with a body can still report a refused delete through its status flag;
            // the remarks then hold the server's reason.
            if (body.isStatus()) {
                ApiContainer.showSuccessWithCallback(activity, "Success Delete Data", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        ListCncPertamaActivity.retryLoad(activity);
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
        ApiContainer.showErrorDialog(activity, t.getMessage());
    }
}
