package app.qc.steps;

import com.calnovik.onepama.model.ClsReturnValue;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the step-4 submit reply; on success, closing the dialog advances to step 5.
 */
public class SubmitStep4Callback implements Callback<ClsReturnValue> {

    public final QcStep4Fragment fragment;

    public SubmitStep4Callback(QcStep4Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {

        // Dismissed before any branch so the loading dialog never stays open, whatever the
        // outcome.
        fragment.loadingDialog.dismiss();

        if (response.b()) {

            // A successful reply with no body shows nothing at all.
            if (response.b != null) {
                if (response.b.isStatus()) {

                    ApiContainer.showSuccessWithCallback(fragment.requireContext(), response.b.getRemarks(), dialog -> fragment.goNext());

                } else {

                    ApiContainer.showErrorDialog(fragment.requireContext(), response.b.getRemarks());

                }
            }

        } else {

            // On HTTP error the response's message text is shown, with an empty fallback.
            ApiContainer.showErrorDialog(fragment.requireContext(), ApiContainer.valueOrNotAvailable(response.a.c, ""));

        }
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {

        fragment.loadingDialog.dismiss();

        ApiContainer.showErrorDialog(fragment.requireContext(), ApiContainer.valueOrNotAvailable(t.getMessage(), ""));

    }
}
