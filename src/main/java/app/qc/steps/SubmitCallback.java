/*
 * Handles the reply to submitData on step seven. Every outcome first dismisses the fragment's
 * loadingDialog. A true status shows the server's remarks and moves to the next step only after
 * the user confirms that dialog. A false status, HTTP error, missing body or transport failure
 * shows an error message instead.
 */
package app.qc.steps;

import com.calnovik.onepama.model.ClsReturnValue;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitCallback implements Callback<ClsReturnValue> {

    /**
     * loadingDialog is read when the reply arrives, so it dismisses the dialog that submitData
     * created unless deleteItem has replaced the field in the meantime.
     */
    public final QcStepSevenFragment fragment;

    public SubmitCallback(QcStepSevenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        fragment.loadingDialog.dismiss();
        ApiContainer.showErrorDialog(fragment.getContext(),
                ApiContainer.valueOrNotAvailable(t.getMessage(), ""));
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        fragment.loadingDialog.dismiss();
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().isStatus()) {
                ApiContainer.showSuccessWithCallback(fragment.getContext(),
                        response.body().getRemarks(),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                // Follows the same path as the next button and loads index 7 of
                                // fragmentNames.
                                QcStepSevenFragment.openNextStep(fragment);
                            }
                        });
            } else {
                ApiContainer.showErrorDialog(fragment.getContext(),
                        response.body().getRemarks());
            }
        } else {
            ApiContainer.showErrorDialog(fragment.getContext(),
                    ApiContainer.valueOrNotAvailable(response.message(), ""));
        }
    }
}
