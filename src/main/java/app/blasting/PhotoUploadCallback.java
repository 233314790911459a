/*
 * Handles the reply to a photo upload from a DrillAngelViewActivity. On success it stores the
 * returned filename as uploadUrl and calls the activity's submit. Otherwise it shows a toast. The
 * activity's progress dialog is dismissed on each path.
 */
package app.blasting;

import android.util.Log;
import android.widget.Toast;

import app.text.ViewUtils;

import com.calnovik.blastmob.activity.DrillAngelViewActivity;
import com.calnovik.general.model.ClsReturnFoto;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhotoUploadCallback implements Callback<ClsReturnFoto> {

    public final DrillAngelViewActivity activity;

    public PhotoUploadCallback(DrillAngelViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsReturnFoto> call, Throwable t) {
        // A network failure is logged with its stack trace and reported with a fixed toast.
        Log.d("failed", t.toString());
        t.printStackTrace();
        Toast.makeText(activity, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n", Toast.LENGTH_SHORT).show();

        activity.progressDialog.dismiss();
    }

    @Override
    public void onResponse(Call<ClsReturnFoto> call, Response<ClsReturnFoto> response) {
        // An unsuccessful reply returns early, so the remarks log at the end runs only for
        // successful replies.
        if (!response.isSuccessful()) {
            Toast.makeText(activity, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n", Toast.LENGTH_SHORT).show();
            activity.progressDialog.dismiss();
            return;
        }
        if (response.body().isStatus()) {
            // uploadUrl is set before the dialog closes and submit is called, so submit runs with
            // the new filename already stored.
            activity.uploadUrl = response.body().getFilename();
            activity.progressDialog.dismiss();
            activity.submit();
        }
        else {
            // When the status is false the progress dialog is dismissed and the server
            // remarks are shown.
            Toast.makeText(activity, response.body().getRemarks(), Toast.LENGTH_LONG).show();
            activity.progressDialog.dismiss();
        }
        // The remarks and error text are logged after both status outcomes.
        Log.d("Status OnSubmit", ViewUtils.newBuilder("remarks = ").append(response.body().getRemarks())
                .append(" error ="+response.body().getErr()).toString());
    }
}
