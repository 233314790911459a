/*
 * Handles the server's answer to QcStepTwoFragment.submitData. A true status shows the server's
 * remarks and moves to the next step once the dialog is clicked, a false status shows the remarks
 * in a red snackbar, and an HTTP error or network failure offers a retry that calls submitData
 * again. Both paths close the progress dialog submitData opened.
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

public class QcStepTwoSubmitCallback implements Callback<ClsReturnValue> {
    /**
     * Kept for its context and to call back into goToNextStep and submitData.
     */
    private final QcStepTwoFragment fragment;

    public QcStepTwoSubmitCallback(QcStepTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        if (response.isSuccessful()) {
            ClsReturnValue returnValue = response.body();
            // A successful response with a null body shows nothing; only the progress dialog is
            // closed below.
            if (returnValue != null) {
                if (returnValue.isStatus()) {
                    // Show success with callback
                    ApiContainer.showSuccessWithCallback(fragment.requireContext(), returnValue.getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog dialog) {
                            fragment.goToNextStep();
                        }
                    });
                } else {
                    // Show the server's remarks as a warning
                    new SnackbarHelper(fragment.requireContext(), returnValue.getRemarks(), "merah");
                }
            }
        } else {
            // Show retry dialog
            ApiContainer.showLostDialog(fragment.requireContext(), new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    fragment.submitData();
                }
            });
        }

        // Runs after whichever branch above was taken; exceptions are swallowed so a missing or
        // already closed dialog does not break the callback.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        // Dismissed first, then the retry dialog appears; retrying calls submitData, which opens a
        // new progress dialog.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception ignored) {
        }
        ApiContainer.showLostDialog(fragment.requireContext(), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                fragment.submitData();
            }
        });
    }
}
