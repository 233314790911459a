/*
 * Handles the server's answer to a work-order task submission from DetailTaskWO, and closes the
 * loading dialog first in each path. On a true status it sets FeatureFlags.dataChanged and shows
 * the server remarks in a dialog whose button finishes the activity. It also deletes the stored
 * tbl_sap_image rows whose IDTICKET equals the activity's ticketId. A false status shows the
 * remarks only and keeps those rows.
 */
package app.sap.callback;

import com.calnovik.onepama.table.sap.tbl_sap_image;
import com.calnovik.sap.activity.DetailTaskWO;
import com.calnovik.sap.models.ResponseSAP;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import app.ui.util.FeatureFlags;
import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailTaskWoCallback implements Callback<ResponseSAP> {

    public final DetailTaskWO activity;

    public DetailTaskWoCallback(DetailTaskWO activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ResponseSAP> call, Throwable t) {
        activity.loadingDialog.close();
        ApiContainer.showMessageDialog(activity,"Info","Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n ");
    }

    @Override
    public void onResponse(Call<ResponseSAP> call, Response<ResponseSAP> response) {
        activity.loadingDialog.close();
        if (response.body() != null) {
            if (response.body().isStatus()) {
                // Raised before the dialog opens, so the flag is set whatever the user then does
                // with the dialog.
                FeatureFlags.dataChanged = true;
                ApiContainer.showTitledDialogWithCallback(activity,"Info", response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        activity.finish();
                    }
                });

                // Runs right after the dialog is shown, without waiting for its button, so the
                // local images for this ticket are removed even if the activity is never finished
                // through that button.
                SugarRecord.deleteAll(tbl_sap_image.class, "IDTICKET = ?", activity.ticketId);
            } else {
                ApiContainer.showMessageDialog(activity,"Info", response.body().getRemarks());
            }
        } else {
            ApiContainer.showMessageDialog(activity,"Info","Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n ");
        }

    }

}
