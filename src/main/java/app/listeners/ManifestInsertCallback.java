/*
 * Retrofit callback for inserting the travel manifest from ImPageCreateCutiNew. Depending on the
 * outcome, it dismisses the shared progress dialog held on DateFormatter. On a transport failure
 * it also shows a retry dialog.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.impage.activity.ImPageCreateCutiNew;
import com.calnovik.onepama.aria.hrga.model.ClsReturnMessage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The manifest insert reply shows a toast on success and on a non-successful status.
 */
public class ManifestInsertCallback implements Callback<ClsReturnMessage> {

    private final ImPageCreateCutiNew cuti;

    public ManifestInsertCallback(ImPageCreateCutiNew cuti) {
        this.cuti = cuti;
    }

    @Override
    public void onResponse(Call<ClsReturnMessage> call, Response<ClsReturnMessage> response) {
        Log.d("hrga-man", String.valueOf(response.body()));
        if (response.isSuccessful()) {
            ClsReturnMessage dataValue = response.body();
            // Success is judged by the HTTP status alone; the body's contents do not change the
            // message.
            Toast.makeText(cuti, "Insert Manifest OK", Toast.LENGTH_SHORT).show();
        } else {
            // The HTTP code is included so the failed status can be identified from the toast.
            Toast.makeText(cuti, "Insert Manifest failed: " + response.code(), Toast.LENGTH_SHORT).show();
            try {
                // Only the failure branch dismisses the shared progress dialog here; any exception
                // from dismissing it is ignored.
                DateFormatter.progressDialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onFailure(Call<ClsReturnMessage> call, Throwable t) {
        // A transport failure shows a retry dialog through ApiContainer, whose click handler adds
        // no extra action.
        ApiContainer.showRetryCallback(cuti, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
            }
        });
        try {
            // The shared progress dialog is also dismissed after a transport failure, with any
            // exception ignored.
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
