/*
 * Retrofit callback for the upload started by FormSerahTerimaSertifikat.uploadSignature, holding
 * that activity and the uploaded file path. Both outcomes first dismiss DateFormatter's static
 * progress dialog and ignore any exception from that. An HTTP success with status true deletes the
 * local signature file and shows a success dialog whose button opens the certificate PDF. Status
 * false shows the server remarks, and a null body shows nothing. An HTTP error or a network
 * failure shows a retry prompt whose listener uploads the same path again.
 */
package com.calnovik.ocel_lsp.activity;

import com.calnovik.onepama.model.ReturnValue;

import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignCallback implements Callback<ReturnValue> {

    public final FormSerahTerimaSertifikat activity;
    public final String path;

    public SignCallback(FormSerahTerimaSertifikat activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }

        if (response.isSuccessful()) {

            ReturnValue r = response.body();

            if (r != null) {
                if (r.isStatus()) {
                    FormSerahTerimaSertifikat.deleteSignatureFile(activity, path);

                    SweetAlertDialog.OnSweetClickListener dialogClickListener = new ShowCertificateListener(this);

                    ApiContainer.showSuccessWithCallback(activity,
                            "Berhasil Melakukan Tanda Tangan.",
                            dialogClickListener);

                } else {

                    new SnackbarHelper(activity,
                            r.getRemarks(),
                            "merah");

                }
            }

        } else {
            ApiContainer.showRetryPrompt(activity, new RetrySignListener(this));
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {

        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }

        ApiContainer.showRetryPrompt(activity, new RetryUploadListener(this));
    }

}
