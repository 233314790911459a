/*
 * Retrofit callback for the Admp Ja upload that closes the progress dialog and reports the result.
 * Status true shows the server remarks as a success. Status false shows them as an error tagged
 * 500. A non-2xx response or a null body shows the generic message with the raw HTTP code, and a
 * failed call shows the throwable's message. A success changes no field on the activity.
 */
package app.coaching.form;

import android.app.ProgressDialog;

import app.util.ApiContainer;
import com.calnovik.general.jiep.moving.activity.FormAdmpJaActivity;
import com.calnovik.onepama.model.ClsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdmpJaUploadCallback implements Callback<ClsResponse> {

    public final FormAdmpJaActivity activity;
    public final ProgressDialog progressDialog;

    public AdmpJaUploadCallback(FormAdmpJaActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ClsResponse> call, Response<ClsResponse> response) {
        // The dialog is dismissed before any branch, so it closes on every response.
        progressDialog.dismiss();
        ClsResponse controller = response.body();
        if (response.isSuccessful() && controller != null) {
            if (controller.isStatus()) {
                ApiContainer.showSuccessDialog(activity, controller.getRemarks());
            } else {
                ApiContainer.showErrorDialog(activity, controller.getRemarks() + "\nError Code: 500");
            }
        } else {
            ApiContainer.showErrorDialog(activity, "Upload Gagal. Silahkan coba kembali !\nError Code: " + response.raw().code());
        }
    }

    @Override
    public void onFailure(Call<ClsResponse> call, Throwable t) {
        progressDialog.dismiss();
        ApiContainer.showErrorDialog(activity, "Upload Gagal. Silahkan coba kembali !\nError : " + t.getMessage());
    }
}
