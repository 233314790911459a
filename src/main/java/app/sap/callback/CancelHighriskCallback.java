/*
 * Handles the reply to a high-risk cancellation sent from CancelHighriskActivity. The progress
 * dialog is dismissed first in all cases. A true status shows the server remarks and finishes the
 * activity when confirmed; a false status, a null body or a network failure each show a message
 * dialog with an error code.
 */
package app.sap.callback;

import com.calnovik.sap.activity.CancelHighriskActivity;
import com.calnovik.sap.models.ResponseSAP;

import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CancelHighriskCallback implements Callback<ResponseSAP> {
    public final CancelHighriskActivity activity;

    public CancelHighriskCallback(CancelHighriskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
        // Dismissed before branching, so no reply leaves it on screen.
        activity.progressDialog.dismiss();

        if (response.body() != null) {
            if (response.body().isStatus()) {

                ApiContainer.showConfirmDialog(activity, "Info", response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog confirmDialog) {
                        // Finishing waits for the user's confirm press instead of happening as
                        // soon as the reply arrives.
                        activity.finish();
                    }
                });
            } else {
                // A false status appends a fixed code 500 to the remarks. A null response.body() shows
                // response.code() instead.
                ApiContainer.showMessageDialog(activity, "Info", response.body().getRemarks()+"\nError Code : 500");
            }
        } else {
            ApiContainer.showMessageDialog(activity, "Info", ViewUtils.newBuilder("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut. \nError Code : ")
                    .append(response.code()).toString());
        }
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {
        activity.progressDialog.dismiss();
        // A network failure shows the fixed code 522, unlike the 500 used for a false status.
        ApiContainer.showMessageDialog(activity, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\nError Code : 522");
    }
}
