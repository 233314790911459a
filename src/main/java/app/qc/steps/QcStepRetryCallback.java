/*
 * Handles a step-one submit reply for a QcStepBaseFragment: true status shows the server remarks
 * with a callback to openStepTwo, false status shows the remarks in a snackbar, and an HTTP error
 * or transport failure offers a retry dialog that calls submitStepOne again. The shared
 * DateFormatter progress dialog is dismissed in both callbacks.
 */
package app.qc.steps;

import com.calnovik.onepama.model.ClsReturnValue;

import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;
import app.module.meeting.qc.steps.QcStepBaseFragment;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QcStepRetryCallback implements Callback<ClsReturnValue> {

    public final QcStepBaseFragment fragment;

    public QcStepRetryCallback(QcStepBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {

        if (response.isSuccessful()) {

            // A successful reply with a null body only dismisses the progress dialog.
            if (response.body() != null) {
                if (response.body().isStatus()) {

                    ApiContainer.showSuccessWithCallback(fragment.requireContext(), response.body().getRemarks(), dialog -> fragment.openStepTwo());

                } else {
                    new SnackbarHelper(fragment.requireContext(), response.body().getRemarks(), "merah");
                }
            }

        } else ApiContainer.showRetryDialog(fragment.requireContext(), dialog -> fragment.submitStepOne());

        // Any exception from dismissing, such as a null shared dialog, is ignored so the reply
        // handling still finishes.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
            // ignore
        }

    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {

        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
            // ignore
        }

        ApiContainer.showRetryDialog(fragment.requireContext(), dialog -> fragment.submitStepOne());

    }
}
