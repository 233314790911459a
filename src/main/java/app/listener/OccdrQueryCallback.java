/*
 * Retrofit callback for an Occdr submission; both outcomes first close the shared progress dialog.
 * A successful response with status true deletes the local tbloccdr rows for the inspection's pid.
 * It then saves the inspection with task status 2 and submitted 1, and shows a "hijau" snackbar
 * whose dismissal finishes the activity. Status false shows the server remarks in a "merah"
 * snackbar. An HTTP error, an empty body or a network failure opens the ApiContainer lost dialog,
 * whose button resubmits through Occdr.submitData.
 */
package app.listener;

import com.calnovik.occ.activity.Occdr;
import com.calnovik.onepama.model.ClsReturnValue;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import com.orm.SugarRecord;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OccdrQueryCallback implements Callback<ClsReturnValue> {

    public final Occdr occdr;

    public OccdrQueryCallback(Occdr activity) {
        this.occdr = activity;
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        // Any exception from closing the shared dialog, such as when it is null, is swallowed so
        // the response is still handled.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
        ClsReturnValue urnValue = response.body();
        if (response.isSuccessful() && urnValue != null) {
            if (urnValue.isStatus()) {
                StringBuilder updateHeader = new StringBuilder("delete from tbloccdr where pid = '")
                        .append(occdr.inspection.getPid())
                        .append("'");
                // The local rows go before the inspection is marked submitted, so a crash in
                // between leaves it still unsubmitted.
                SugarRecord.executeQuery(updateHeader.toString());
                occdr.inspection.setTaskstatus(2);
                occdr.inspection.setIssubmitted(1);
                occdr.inspection.save();
                // The finish listener is set after construction; the activity closes only when
                // this success snackbar goes away.
                new SnackbarHelper(occdr, urnValue.getRemarks(), "hijau").listener = new OccdrFinishListener(occdr);

            } else {
                new SnackbarHelper(occdr, urnValue.getRemarks(), "merah");
            }
        } else
            ApiContainer.showLostDialog(occdr, new SweetAlertDialog.OnSweetClickListener() {
                public void onClick(SweetAlertDialog dialog) {
                    Occdr.submitData(occdr);
                }
            });
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
        ApiContainer.showLostDialog(occdr, new SweetAlertDialog.OnSweetClickListener() {
            public void onClick(SweetAlertDialog dialog) {
                Occdr.submitData(occdr);
            }
        });
    }
}
