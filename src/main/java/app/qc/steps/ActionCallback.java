/*
 * Handles the server's reply to a step action started from a QcStepFragment. Both outcomes first
 * dismiss the owner's loadingDialog. A successful response whose body reports a true status shows
 * the remarks in a success dialog, and confirming that dialog advances through
 * QcStepFragment.goNext. A false status shows the remarks as an error, and an HTTP error or
 * transport failure shows the response or exception message through valueOrNotAvailable.
 */
package app.qc.steps;

import com.calnovik.onepama.model.ClsReturnValue;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActionCallback implements Callback<ClsReturnValue> {
    /**
     * The owner must have created loadingDialog before the call is enqueued, because both
     * callbacks dismiss it before anything else.
     */
    public final QcStepFragment owner;

    public ActionCallback(QcStepFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        owner.loadingDialog.dismiss();
        ApiContainer.showErrorDialog(owner.getActivity(),
                ApiContainer.valueOrNotAvailable(t.getMessage(), ""));
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        owner.loadingDialog.dismiss();
        if (response.isSuccessful()) {
            if (response.body().isStatus()) {
                ApiContainer.showSuccessWithCallback(owner.getActivity(),
                        response.body().getRemarks(),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                // The step changes only when the user confirms the success dialog,
                                // not as soon as the reply arrives.
                                QcStepFragment.goNext(owner);
                            }
                        });
            } else {
                ApiContainer.showErrorDialog(owner.getActivity(),
                        response.body().getRemarks());
            }
        } else {
            ApiContainer.showErrorDialog(owner.getActivity(),
                    ApiContainer.valueOrNotAvailable(response.message(), ""));
        }
    }
}
