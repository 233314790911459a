/*
 * Handles the reply to a leave submission from CreateCuti. The shared progress dialog in
 * DateFormatter is dismissed on every outcome. A successful response whose hasil equals "OK",
 * ignoring case, shows a success dialog that moves on to HrgaCuti, and any other hasil is shown as
 * an error. A non-2xx response or a network failure offers a retry that calls
 * CreateCuti.submitCuti again.
 */
package app.talrevio.callback;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.calnovik.onepama.aria.hrga.activity.CreateCuti;
import com.calnovik.onepama.aria.hrga.activity.HrgaCuti;
import com.calnovik.onepama.aria.hrga.model.ClsReturnValueHrga;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CutiSubmitCallback implements Callback<ClsReturnValueHrga> {

    private final CreateCuti activity;

    public CutiSubmitCallback(CreateCuti activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsReturnValueHrga> call, Response<ClsReturnValueHrga> response) {
        Log.d("hrga-err : CreateCuti", String.valueOf(response.body()));
        // The dismissal is wrapped so that an exception from it, such as when the static dialog is
        // null, cannot stop the result handling.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {

        }
        if (response.isSuccessful() == true) {
            ClsReturnValueHrga body = response.body();
            if (body.getHasil().equalsIgnoreCase("OK")) {
                ApiContainer.showSuccessWithCallback(activity, "Pengajuan Cuti Berhasil. Lanjutkan untuk request tiket", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog cDialog) {

                        // Only the confirm click leaves the screen. It opens HrgaCuti with the
                        // "Surat Cuti" header and finishes CreateCuti, so back does not return to
                        // the submitted form.
                        Intent intent = new Intent(activity, HrgaCuti.class);
                        intent.putExtra("header", "Surat Cuti");
                        activity.startActivity(intent);
                        activity.finish();
                    }
                });
            } else {
                ApiContainer.showErrorDialog(activity, body.getHasil());
            }
        } else {
            // A non-2xx response offers a retry that resubmits the form through
            // CreateCuti.submitCuti. The progress dialog has already been dismissed above, as in
            // onFailure.
            ApiContainer.showRetryPrompt(activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CreateCuti.submitCuti(activity);
                }
            });
        }
    }

    @Override
    public void onFailure(Call<ClsReturnValueHrga> call, Throwable t) {

        Log.d("hrga-err : CreateCuti", String.valueOf(t.getMessage()));

        // The retry prompt appears before the dialog is dismissed, and the failure text is only
        // logged.
        ApiContainer.showRetryPrompt(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateCuti.submitCuti(activity);
            }
        });

        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {

        }
    }
}
