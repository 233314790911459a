package app.qc.steps;

import com.calnovik.onepama.model.ClsReturnValue;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the delete reply; the loading dialog is dismissed first on every path, including
 * failures.
 */
public class DeleteItemCallback implements Callback<ClsReturnValue> {

    public final QcStep4Fragment fragment;

    public DeleteItemCallback(QcStep4Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {

        fragment.loadingDialog.dismiss();

        if (response.isSuccessful()) {

            // A successful reply with no body shows nothing at all.
            if (response.body() != null) {
                if (response.body().isStatus()) {

                    // The list is reloaded only after the user closes the success dialog.
                    ApiContainer.showSuccessWithCallback(fragment.requireContext(), response.body().getRemarks(), dialog -> fragment.getData());

                } else {

                    ApiContainer.showErrorDialog(fragment.requireContext(), response.body().getRemarks());

                }
            }

        } else {

            // On HTTP error the response's message text is shown, with an empty fallback.
            ApiContainer.showErrorDialog(fragment.requireContext(), ApiContainer.valueOrNotAvailable(response.message(), ""));

        }

    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {

        fragment.loadingDialog.dismiss();

        ApiContainer.showErrorDialog(fragment.requireContext(), ApiContainer.valueOrNotAvailable(t.getMessage(), ""));

    }
}
