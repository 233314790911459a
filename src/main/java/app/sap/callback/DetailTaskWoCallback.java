package app.sap.callback;

import com.calnovik.onepama.table.sap.tbl_sap_image;
import com.calnovik.sap.activity.DetailTaskWO;
import com.calnovik.sap.models.ResponseSAP;

import app.auth.slider.ConfirmDialog;
import app.util.ApiContainer;
import app.ui.util.FeatureFlags;
import h.v.e_2;

import v.b;
import v.d_2;
import v.n_2;

/**
 * Handles the work-order task submit result; every outcome closes the loading dialog first so it
 * never stays open behind a message.
 */
public class DetailTaskWoCallback implements d_2<ResponseSAP> {

    public final DetailTaskWO activity;

    public DetailTaskWoCallback(DetailTaskWO activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(b<ResponseSAP> call, Throwable t) {
        activity.loadingDialog.close();
        ApiContainer.showInfo(activity,"Info","Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n ");
    }

    @Override
    public void onResponse(b<ResponseSAP> call, n_2<ResponseSAP> response) {
        activity.loadingDialog.close();
        if (response.b != null) {
            if (response.b.isStatus()) {
                // Set on success only, so the previous screen can tell its data changed.
                FeatureFlags.dataChanged = true;
                ApiContainer.showInfoWithAction(activity,"Info", response.b.getRemarks(), new ConfirmDialog.DialogClickListener() {
                    @Override
                    public void onClick(ConfirmDialog dialog) {
                        activity.finish();
                    }
                });

                // Stored images are deleted only after a successful submit, so a failed or
                // rejected submit keeps them for a retry. Runs right away, not when the dialog is
                // dismissed.
                e_2.deleteAll(tbl_sap_image.class);
            } else {
                ApiContainer.showInfo(activity,"Info", response.b.getRemarks());
            }
        } else {
            ApiContainer.showInfo(activity,"Info","Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n ");
        }

    }

}
