/*
 * Reports the result of a ticket transfer submitted from PengalihanTicket, closing the loading
 * dialog first. On a true status it raises FeatureFlags.dataChanged and shows the server remarks
 * in a dialog whose button finishes the activity. Other outcomes show an info dialog with an error
 * code appended: 522 for a network failure, 500 for a false status, and the HTTP status code for a
 * null body.
 */
package app.sap.callback;

import com.calnovik.sap.activity.PengalihanTicket;
import com.calnovik.sap.models.ResponseSAP;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.ui.util.FeatureFlags;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PengalihanTicketCallback implements Callback<ResponseSAP> {

    public final PengalihanTicket activity;

    public PengalihanTicketCallback(PengalihanTicket activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {
        activity.loadingDialog.close();
        ApiContainer.showMessageDialog(activity,"Info","Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut. \nError Code : 522");
    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
        activity.loadingDialog.close();
        if (response.body() != null) {
            if (response.body().isStatus()) {
                FeatureFlags.dataChanged = true;
                ApiContainer.showTitledDialogWithCallback(activity,"Info", response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        activity.finish();
                    }
                });
            } else {
                ApiContainer.showMessageDialog(activity,"Info", response.body().getRemarks()+"\nError Code : 500");
            }
        } else {
            // response.code() is the actual HTTP status here; for example, a 404 reply with no
            // body shows Error Code : 404.
            ApiContainer.showMessageDialog(activity,"Info","Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut. \nError Code : "+response.code());
        }
    }

}
