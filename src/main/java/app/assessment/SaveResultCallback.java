/*
 * Handles the reply to a save request by first dismissing the progress dialog held in a static
 * field on DateFormatter. On an HTTP success it shows the server's remarks in a success dialog,
 * and confirming that dialog finishes the activity with RESULT_OK and a success flag. Any other
 * status, a failure while reading the body, or a transport failure shows an error dialog instead.
 */
package app.assessment;

import android.app.Activity;
import android.content.Intent;

import com.calnovik.onepama.model.ReturnValue;
import com.calnovik.tangrat.activity.KesehatanHarianPositif;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaveResultCallback implements Callback<ReturnValue> {
    public final KesehatanHarianPositif activity;

    public SaveResultCallback(KesehatanHarianPositif activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        try {
            // Any exception from dismissing the dialog is ignored, so the result is still handled.
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }

        okhttp3.Response rawResponse = response.raw();
        // Success is judged by the raw OkHttp status, which counts codes 200 to 299.
        if (rawResponse.isSuccessful()) {
            try {
                // A null body makes getRemarks throw, and the catch below turns that into an error
                // dialog carrying the exception's message.
                ApiContainer.showSuccessWithCallback(
                        activity,
                        response.body().getRemarks(),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                // The result Intent is built by ViewUtils from the key success and
                                // the value true.
                                Intent intent = ViewUtils.createBooleanIntent("success", true);
                                activity.setResult(Activity.RESULT_OK, intent);
                                activity.finish();
                            }
                        });
            } catch (Exception e) {
                ApiContainer.showErrorDialog(activity, e.getMessage());
            }

        } else {
            ApiContainer.showErrorDialog(activity, "There is something wrong, when trying to save data!");
        }

        try {
            // The dismiss is repeated after the dialogs are shown, again ignoring any exception.
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }

        ApiContainer.showErrorDialog(activity, "Terdapat kesalah data, silahkan hubungi IT Site");
    }
}
