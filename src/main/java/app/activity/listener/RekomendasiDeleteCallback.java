/*
 * Handles the reply to deleting a recommendation item. The loading dialog is dismissed first in
 * both callbacks. A status true reply shows a success dialog whose confirm button reloads the
 * keahlian data through the static reloadKeahlian. A false status shows the server remarks, a
 * non-2xx or body-less reply shows the HTTP code, and a transport failure shows the exception
 * message.
 */
package app.activity.listener;

import app.auth.account.MessageDialogHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import com.calnovik.general.jiep.pertama_online.activity.ListRekomendasiTeknikalActivity;
import com.calnovik.onepama.model.ClsReturnValue;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RekomendasiDeleteCallback implements Callback<ClsReturnValue> {
    private final ListRekomendasiTeknikalActivity activity;
    private final MessageDialogHelper loading;

    public RekomendasiDeleteCallback(ListRekomendasiTeknikalActivity activity, MessageDialogHelper loading) {
        this.activity = activity;
        this.loading = loading;
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        // Dismissed before branching so no loading indicator remains behind the result dialog.
        loading.dismiss();
        ClsReturnValue body = response.body();

        // A non-successful HTTP response shows an error dialog to the user.
        if(response.isSuccessful() && body != null){
            // Comparing with true is the same test as isStatus() alone; false routes to the
            // remarks below.
            if(body.isStatus() == true){
                ApiContainer.showSuccessWithCallback(this.activity, "Success Delete Data", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {

                        // Reloading runs only after the user confirms, not as soon as the reply
                        // arrives.
                        ListRekomendasiTeknikalActivity.reloadKeahlian(activity);
                    }
                });
            } else {
                ApiContainer.showErrorDialog(this.activity, body.getRemarks());
            }
        } else {
            ApiContainer.showErrorDialog(this.activity, "Delete failed (HTTP " + response.code() + ")");
        }
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        loading.dismiss();
        // No retry here: the dialog only reports the failure, and the data on screen stays as it
        // was.
        ApiContainer.showErrorDialog(this.activity, t.getMessage());
    }
}
