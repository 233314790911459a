/*
 * Retrofit callback for the file upload on the Admp coaching form. The progress dialog is closed
 * first. A body with status true shows the server remarks as a success and writes the activity's
 * name into edtDocument, and any other outcome shows an error dialog.
 */
package app.coaching.form;

import android.app.ProgressDialog;

import app.util.ApiContainer;
import com.calnovik.general.jiep.moving.activity.FormAdmpCoachingActivity;
import com.calnovik.onepama.model.ClsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdmpCoachingUploadCallback implements Callback<ClsResponse> {

    public final FormAdmpCoachingActivity activity;
    public final ProgressDialog progressDialog;

    public AdmpCoachingUploadCallback(FormAdmpCoachingActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ClsResponse> call, Response<ClsResponse> response) {
        progressDialog.dismiss();
        ClsResponse controller = response.body();
        // A non-2xx status and an empty body both lead to the generic upload message with the raw
        // HTTP code, for example 413.
        if (response.isSuccessful() && controller != null) {
            if (controller.isStatus()) {
                ApiContainer.showSuccessDialog(activity, controller.getRemarks());
                // edtDocument changes only after the server accepts the upload.
                activity.edtDocument.setText(activity.name);
            } else {
                // Rejected uploads show the server remarks with a fixed "500" label, whatever the
                // real HTTP status is.
                ApiContainer.showErrorDialog(activity, controller.getRemarks() + "\nError Code: 500");
            }
        } else {
            ApiContainer.showErrorDialog(activity, "Upload Gagal. Silahkan coba kembali !\nError Code: " + response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<ClsResponse> call, Throwable t) {
        progressDialog.dismiss();
        // Network or conversion failures have no status code, so the throwable's message is shown
        // instead.
        ApiContainer.showErrorDialog(activity, "Upload Gagal. Silahkan coba kembali !\nError : " + t.getMessage());
    }
}
