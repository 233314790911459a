/*
 * Reports the outcome of the AddNewQcSevenActivity save request. Both handlers dismiss the loading
 * dialog first. A 2xx reply with a body then shows either a success dialog that finishes the
 * activity on click, or the body's remarks as an error. Transport failures and the remaining
 * replies show the exception message or HTTP reason phrase.
 */
package app.ui.callback;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import com.calnovik.new_points.activity.AddNewQcSevenActivity;
import com.calnovik.onepama.model.ClsReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QcSevenSaveCallback implements Callback<ClsReturnValue> {
    public final AddNewQcSevenActivity activity;

    public QcSevenSaveCallback(AddNewQcSevenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        activity.loadingDialog.dismiss();
        ApiContainer.showErrorDialog(activity, ApiContainer.valueOrNotAvailable(t.getMessage(), ""));
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        activity.loadingDialog.dismiss();
        // A null body is checked together with isSuccessful. A 2xx reply with no body therefore
        // falls into the else branch and shows the HTTP reason phrase.
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().isStatus()) {
                ApiContainer.showSuccessWithCallback(activity, response.body().getRemarks(),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                // The activity closes only after the success dialog is clicked.
                                activity.finish();
                            }
                        });
            } else {
                ApiContainer.showErrorDialog(activity, response.body().getRemarks());
            }
        } else {
            // t.getMessage() and the reason phrase are both routed through valueOrNotAvailable
            // before being shown.
            ApiContainer.showErrorDialog(activity, ApiContainer.valueOrNotAvailable(response.raw().message(), ""));
        }
    }
}
