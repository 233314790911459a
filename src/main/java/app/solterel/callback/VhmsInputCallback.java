/*
 * Handles the reply to submitting the VHMS form. On every path it first dismisses the shared
 * DateFormatter.progressDialog and ignores any exception from doing so. A true status shows a
 * success dialog with the server's remarks, and confirming it closes the form. A false status, an
 * HTTP error or a network failure each show a message instead.
 */
package app.solterel.callback;

import android.view.View;

import app.auth.account.DateFormatter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.onepama.brcb.solterel.activity.SolterelVhms;
import com.calnovik.onepama.brcb.solterel.model.ClsInputVhms;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VhmsInputCallback implements Callback<ClsInputVhms> {
    public final SolterelVhms vhms;

    public VhmsInputCallback(SolterelVhms vhms) {
        this.vhms = vhms;
    }

    @Override
    public void onFailure(Call<ClsInputVhms> call, Throwable t) {
        try {
            // The dialog is held in a static field, so it may be null or already closed.
            // Swallowing the exception lets the message below still appear.
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
        }
        ApiContainer.showSingleButtonDialog(vhms, "Confirm", ViewUtils.newBuilder("Erorr ambil data ")
                .append(t.getMessage()).toString(), "Yes", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog confirmDialog) {
                // Confirming this dialog hides the failed layout, the opposite of what
                // UnitListCallback does on failure.
                vhms.failedLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResponse(Call<ClsInputVhms> call, Response<ClsInputVhms> response) {
        if (response.isSuccessful()) {
            try {
                DateFormatter.progressDialog.dismiss();
            } catch (Exception e) {

            }
            if (response.body().isStatus()) {
                // Success text comes from getRemarks, while the error path reads getRemark; these
                // are separate getters on the body.
                ApiContainer.showSuccessWithCallback(vhms, response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog confirmDialog) {
                        // Closing the form only after the user confirms keeps the success message
                        // readable.
                        vhms.finish();
                    }
                });
            } else {
                ApiContainer.showErrorDialog(vhms, response.body().getRemark());
            }
        } else {
            try {
                DateFormatter.progressDialog.dismiss();
            } catch (Exception e) {

            }
            // A failed response has no body, so a fixed text is shown, as on the other Solterel forms.
            ApiContainer.showErrorDialog(vhms, "Tidak Bisa terinput");

        }
    }
}
