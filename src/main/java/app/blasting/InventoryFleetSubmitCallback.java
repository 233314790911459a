/*
 * Handles the reply to submitting an InventoryFleetForm. It first closes the shared progress
 * dialog. On success it shows the remarks and finishes the form through DelayedActivityFinisher. A
 * false status shows the remarks as an error. A network failure, or a reply that is unsuccessful
 * or has no body, shows ApiContainer's lost dialog, whose button calls
 * InventoryFleetForm.submitData again.
 */
package app.blasting;

import com.calnovik.blastmob.activity.InventoryFleetForm;
import com.calnovik.onepama.model.ClsReturnValue;

import app.auth.account.DelayedActivityFinisher;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InventoryFleetSubmitCallback implements Callback<ClsReturnValue> {
    public final InventoryFleetForm form;

    public InventoryFleetSubmitCallback(InventoryFleetForm form) {
        this.form = form;
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        try {
            // The progress dialog is a static field on DateFormatter. Any exception from
            // dismissing it is swallowed so the reply is still handled.
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {}
        ApiContainer.showLostDialog(form, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                InventoryFleetForm.submitData(form);
            }
        });
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {}
        ClsReturnValue body = response.body();
        if (response.isSuccessful() && body != null) {

            if (body.isStatus()) {
                new SnackbarHelper(form, body.getRemarks(), "hijau");
                // The "hijau" snackbar with the remarks is shown before the form is finished.
                new DelayedActivityFinisher(form, 1000);
            }
            else {
                new SnackbarHelper(form, body.getRemarks(), "merah");
            }
        } else {
            // An unsuccessful reply or an empty body gets the same retry dialog as a network
            // failure.
            ApiContainer.showLostDialog(form, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    InventoryFleetForm.submitData(form);
                }
            });
        }
    }
}
