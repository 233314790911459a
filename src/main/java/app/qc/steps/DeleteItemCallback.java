package app.qc.steps;

import com.calnovik.onepama.model.ClsReturnValue;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of deleting a step-seven item. On success, the list reloads only after the user closes
 * the success dialog.
 */
public class DeleteItemCallback implements Callback<ClsReturnValue> {
    public final QcStepSevenFragment fragment;

    public DeleteItemCallback(QcStepSevenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        // Dismissing assumes deleteItem assigned loadingDialog before the request was made.
        fragment.loadingDialog.dismiss();
        ApiContainer.showErrorDialog(fragment.getContext(),
                ApiContainer.valueOrNotAvailable(t.getMessage(), ""));
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        fragment.loadingDialog.dismiss();
        // Both the HTTP success and a non-null body are required. The else branch shows the raw
        // response message, or "" through valueOrNotAvailable.
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().isStatus()) {
                ApiContainer.showSuccessWithCallback(fragment.getContext(),
                        response.body().getRemarks(),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                QcStepSevenFragment.retryLoad(fragment);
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
