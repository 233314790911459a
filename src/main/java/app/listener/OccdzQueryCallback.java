/*
 * Retrofit callback for an Occdz submission; both outcomes first close the shared progress dialog.
 * If the response succeeds with status true, the local tbloccdz rows for the inspection's pid are
 * deleted. The inspection is then saved with task status 2 and submitted 1, and a "hijau" snackbar
 * finishes the activity when dismissed. Status false shows the server remarks in a "merah"
 * snackbar. An HTTP error, an empty body or a network failure opens the ApiContainer lost dialog,
 * whose button resubmits through Occdz.submitData.
 */
package app.listener;

import com.calnovik.occ.activity.Occdz;
import com.calnovik.onepama.model.ClsReturnValue;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import com.orm.SugarRecord;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OccdzQueryCallback implements Callback<ClsReturnValue> {

    public final Occdz occdz;

    public OccdzQueryCallback(Occdz activity) {
        this.occdz = activity;
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        // Any exception from closing the shared dialog, such as when it is null, is swallowed so
        // handling goes on.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
        ClsReturnValue urnValue = response.body();
        if ((response.isSuccessful()) && (urnValue != null)) {
            if (urnValue.isStatus()) {
                StringBuilder updateHeader = new StringBuilder("delete from tbloccdz where pid = '")
                        .append(occdz.inspection.getPid())
                        .append("'");
                // The rows are removed before the inspection is flagged submitted, so an error in
                // between leaves it unsubmitted.
                SugarRecord.executeQuery(updateHeader.toString());
                occdz.inspection.setTaskstatus(2);
                occdz.inspection.setIssubmitted(1);
                occdz.inspection.save();
                // The listener is attached after construction, so finishing waits until this
                // snackbar is dismissed.
                new SnackbarHelper(occdz, urnValue.getRemarks(), "hijau").listener = new OccdzFinishListener(occdz);

            } else {
                new SnackbarHelper(occdz, urnValue.getRemarks(), "merah");
            }
        } else
            ApiContainer.showLostDialog(occdz, new SweetAlertDialog.OnSweetClickListener() {
                public void onClick(SweetAlertDialog dialog) {
                    Occdz.submitData(occdz);
                }
            });
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
        ApiContainer.showLostDialog(occdz, new SweetAlertDialog.OnSweetClickListener() {
            public void onClick(SweetAlertDialog dialog) {
                Occdz.submitData(occdz);
            }
        });
    }
}
