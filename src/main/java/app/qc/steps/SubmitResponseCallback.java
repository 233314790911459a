/*
 * Handles the reply to submitStep. A transport failure or an unsuccessful HTTP status shows a
 * connection-lost dialog whose button calls submitStep again, which rebuilds the request from the
 * current inputs. A true status shows a success dialog that moves to the next step, and a false
 * status shows the remarks in a snackbar with the "merah" style.
 */
package app.qc.steps;

import com.calnovik.onepama.model.ClsReturnValue;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitResponseCallback implements Callback<ClsReturnValue> {
    public final QcStep3Fragment fragment;

    public SubmitResponseCallback(QcStep3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        // The progress dialog is a static field on DateFormatter; any exception from dismissing it
        // is swallowed so the retry dialog still appears.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
        ApiContainer.showLostDialog(fragment.requireContext(), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog confirmDialog) {
                QcStep3Fragment.submitStep(fragment);
            }
        });
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        if (response.isSuccessful()) {
            ClsReturnValue body = response.body();
            // A successful response with a null body shows nothing and only dismisses the progress
            // dialog below.
            if (body != null) {
                if (body.isStatus()) {
                    ApiContainer.showSuccessDialog(fragment.requireContext(), body.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog confirmDialog) {
                            QcStep3Fragment.goToNextStep(fragment);
                        }
                    });
                } else {
                    new SnackbarHelper(fragment.requireContext(), body.getRemarks(), "merah");
                }
            }
        } else {
            ApiContainer.showLostDialog(fragment.requireContext(), new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog confirmDialog) {
                    QcStep3Fragment.submitStep(fragment);
                }
            });
        }
        // Runs after every branch, so the progress dialog closes even when a dialog or snackbar
        // was just opened.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
