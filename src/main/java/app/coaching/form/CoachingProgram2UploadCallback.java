/*
 * Retrofit callback for the coaching program file upload. The progress dialog is closed first. On
 * a 2xx response with status true, a success dialog is shown and tvFile gets the activity's
 * fileName. With status false, the remarks are shown as an error tagged 500. A non-2xx response
 * shows the generic upload message with the raw HTTP code, and a failed call shows the throwable's
 * message.
 */
package app.coaching.form;

import android.app.ProgressDialog;

import app.util.ApiContainer;
import com.calnovik.general.jiep.moving.activity.FormCoachingProgram2Activity;
import com.calnovik.onepama.model.ClsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CoachingProgram2UploadCallback implements Callback<ClsResponse> {

    public final FormCoachingProgram2Activity activity;
    public final ProgressDialog progressDialog;

    public CoachingProgram2UploadCallback(FormCoachingProgram2Activity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ClsResponse> call, Response<ClsResponse> response) {
        progressDialog.dismiss();
        ClsResponse controller = response.body();
        if (response.isSuccessful()) {
            if (controller != null) {
                if (controller.isStatus()) {
                    ApiContainer.showSuccessDialog(activity, controller.getRemarks());
                    // tvFile shows the file name only after the server confirms the upload.
                    activity.tvFile.setText(activity.fileName);
                } else {
                    ApiContainer.showErrorDialog(activity, controller.getRemarks() + "\nError Code: 500");
                }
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
