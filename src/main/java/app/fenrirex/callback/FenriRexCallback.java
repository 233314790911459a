/*
 * Handles the reply to a treatment-plan submission made from TreatmentPlanUpdate. Both outcomes
 * first dismiss the shared DateFormatter.progressDialog. A successful HTTP reply shows the
 * server's remarks through SnackbarHelper, and a true status also calls
 * ApiContainer.scheduleDelayed on the activity. An unsuccessful HTTP reply or a transport failure
 * opens ApiContainer's lost dialog, whose button calls TreatmentPlanUpdate.submit again with the
 * same activity so the user can retry.
 */
package app.fenrirex.callback;

import androidx.annotation.NonNull;

import com.calnovik.onepama.jiep.fenrirex.activity.TreatmentPlanUpdate;
import com.calnovik.onepama.jiep.fenrirex.model.ClsResponseFenriRex;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FenriRexCallback implements Callback<ClsResponseFenriRex> {
    public final TreatmentPlanUpdate activity;

    public FenriRexCallback(TreatmentPlanUpdate activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(@NonNull Call<ClsResponseFenriRex> call, @NonNull Response<ClsResponseFenriRex> response) {
        // Any exception from dismissing the dialog is swallowed, so the reply is still handled.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
        if (response.isSuccessful()) {
            ClsResponseFenriRex fenriRexResponse = response.body();
            // A successful HTTP status is not enough on its own: the body's status flag chooses
            // between the "hijau" and "merah" tags.
            if (fenriRexResponse.isStatus()) {
                new SnackbarHelper(activity, fenriRexResponse.getRemarks(), "hijau");
                ApiContainer.scheduleDelayed(activity, 1000);
            } else {
                new SnackbarHelper(activity, fenriRexResponse.getRemarks(), "merah");
            }
        } else {
            ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                   public void onClick(SweetAlertDialog dialog) {
                       TreatmentPlanUpdate.submit(activity);
                    }
                });
            }
    }

    @Override
    public void onFailure(@NonNull Call<ClsResponseFenriRex> call, @NonNull Throwable t) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
        ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                TreatmentPlanUpdate.submit(activity);
            }
        });
    }
}
