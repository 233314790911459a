/*
 * Handles the server reply to a blasting plan submission. The shared progress dialog is closed
 * first. An empty or unsuccessful reply, or a network failure, opens a retry dialog that resubmits
 * the same form. A reply with a true status shows its remarks with "hijau" and finishes the form
 * after a delay. A false status shows its remarks with "merah" and leaves the form open.
 */
package app.blasting;

import com.calnovik.blastmob.activity.BlastingPlanForm;
import com.calnovik.onepama.model.ClsReturnValue;

import app.auth.account.DateFormatter;
import app.auth.account.DelayedActivityFinisher;
import app.auth.account.SnackbarHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlastingPlanCallback implements Callback<ClsReturnValue> {

        public final BlastingPlanForm form;

        public BlastingPlanCallback(BlastingPlanForm form) {
            this.form = form;
        }

        @Override
        public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
            try {
                // Any exception from dismissing is swallowed so the reply is still handled.
                DateFormatter.progressDialog.dismiss();
            } catch (Exception e) {

            }
            ClsReturnValue result = response.body();

            // Retrofit gives a null body for a non-2xx response, so both checks lead to the retry
            // dialog.
            if ((result == null) || (!response.isSuccessful())) {
                ApiContainer.showRetryCallback(form, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog dialog) {
                        BlastingPlanForm.submitForm(form);
                    }
                });
                return;
            }
            if (result.isStatus()) {
                new SnackbarHelper(form, result.getRemarks(), "hijau");
                // The form is finished only on success, so after a rejection the user can correct
                // the entries and submit again.
                new DelayedActivityFinisher(form, 1000);
            } else  new SnackbarHelper(form, result.getRemarks(), "merah");

        }

        @Override
        public void onFailure(Call<ClsReturnValue> call, Throwable t) {
            try {
                DateFormatter.progressDialog.dismiss();
            } catch (Exception e) {

            }
            ApiContainer.showRetryCallback(form, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    BlastingPlanForm.submitForm(form);
                }
            });
        }

}
