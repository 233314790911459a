/*
 * Exactly one of fragment and stepFour is non-null, and which one is fixed by the constructor that
 * ran. loadingDialog() and context() use the step-four fragment when it is set and fall back to
 * the step-seven one otherwise. Every outcome dismisses that fragment's loading dialog first. A
 * failure, HTTP error or missing body shows an error built from the exception or HTTP message, and
 * a false status shows the server's remarks.
 */
package app.qc.steps;

import android.content.Context;

import app.auth.account.MessageDialogHelper;
import com.calnovik.onepama.model.ClsReturnValue;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result of deleting a step-seven item, or a step-four one (stepFour set instead of fragment). On
 * success, the list reloads only after the user closes the success dialog.
 */
public class DeleteItemCallback implements Callback<ClsReturnValue> {
    public final QcStepSevenFragment fragment;

    public final QcStep4Fragment stepFour;

    public DeleteItemCallback(QcStepSevenFragment fragment) {
        this.fragment = fragment;
        this.stepFour = null;
    }

    public DeleteItemCallback(QcStep4Fragment fragment) {
        this.fragment = null;
        this.stepFour = fragment;
    }

    private MessageDialogHelper loadingDialog() {
        // The field is read when the reply arrives, so this dismisses whatever dialog the owning
        // fragment holds at that moment, such as the one deleteItem created just before enqueuing.
        return stepFour != null ? stepFour.loadingDialog : fragment.loadingDialog;
    }

    private Context context() {
        return stepFour != null ? stepFour.getContext() : fragment.getContext();
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        loadingDialog().dismiss();
        ApiContainer.showErrorDialog(context(),
                ApiContainer.valueOrNotAvailable(t.getMessage(), ""));
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        loadingDialog().dismiss();
        // The null check sends a successful reply with no body to the generic error branch instead
        // of dereferencing it.
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().isStatus()) {
                ApiContainer.showSuccessWithCallback(context(),
                        response.body().getRemarks(),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                // Step four reloads through its own getData, while step seven goes
                                // through retryLoad, which calls getData on that fragment.
                                if (stepFour != null) stepFour.getData();
                                else QcStepSevenFragment.retryLoad(fragment);
                            }
                        });
            } else {
                ApiContainer.showErrorDialog(context(),
                        response.body().getRemarks());
            }
        } else {
            ApiContainer.showErrorDialog(context(),
                    ApiContainer.valueOrNotAvailable(response.message(), ""));
        }
    }
}
