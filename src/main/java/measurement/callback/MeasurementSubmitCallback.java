/*
 * Handles the result of a measurement form submit for FormEGIPPMActivity. On every outcome it
 * dismisses the shared DateFormatter.progressDialog, re-enables the activity's submit button and
 * then shows an ApiContainer dialog. Only a body whose status is true leads to a success dialog.
 * Confirming that dialog sets MeasurementFlags.refreshOnReturn and finishes the activity.
 */
package measurement.callback;

import com.calnovik.onepama.jiep.measurement.activity.FormEGIPPMActivity;
import com.calnovik.onepama.model.ClsResponseMeasurement;

import app.auth.account.DateFormatter;
import app.ppm.MeasurementFlags;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeasurementSubmitCallback implements Callback<ClsResponseMeasurement> {

    public final FormEGIPPMActivity activity;

    public MeasurementSubmitCallback(FormEGIPPMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsResponseMeasurement> call, Throwable t) {
        activity.submitButton.setEnabled(true);

        try {
            // Any exception from dismiss is swallowed, including the one thrown when the static
            // dialog is null, so the error dialog below is still shown.
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {

        }

        ApiContainer.showErrorDialog(activity, "Gagal terhubung ke server !\nError Code: 522");
    }

    @Override
    public void onResponse(Call<ClsResponseMeasurement> call, Response<ClsResponseMeasurement> response) {
        // Dismiss progress dialog jika masih ada
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
            // Ignore
        }

        activity.submitButton.setEnabled(true);

        // Retrofit gives a null body for non-2xx responses, so that branch reports the raw HTTP
        // status code; for example, a 404 shows "Error Code: 404". A body with status false shows
        // the server remarks with a fixed 500 label instead.
        if (response.body() != null) {
            // Cek success dengan status=true
            if (response.body().isStatus()) {
                // Tampilkan success dialog
                ApiContainer.showSuccessWithCallback(
                        activity,
                        response.body().getRemarks(),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                // Set only when the user confirms the success dialog, just before
                                // the activity finishes.
                                MeasurementFlags.refreshOnReturn = true;
                                // Kembali ke activity sebelumnya
                                activity.finish();
                            }
                        }
                );
            } else {
                // Server return status false
                ApiContainer.showErrorDialog(activity, response.body().getRemarks() + "\nError Code: 500");
            }
        } else {
            ApiContainer.showErrorDialog(activity, "Submit gagal !\nError Code: "+ response.raw().code());
        }
    }
}
