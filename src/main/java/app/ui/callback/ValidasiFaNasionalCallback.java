/*
 * Handles the reply to the feedback submission that ValidasiFaNasionalActivity.submitFeedback
 * sends. A status-true body shows a success dialog that finishes the activity on click, and a
 * status-false body shows its remarks through SnackbarHelper. Transport failures and non-2xx
 * replies open ApiContainer's lost dialog, whose button calls submitFeedback again. The progress
 * dialog is the static one on DateFormatter, and each handler ends by dismissing it.
 */
package app.ui.callback;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;

import com.calnovik.new_points.activity.ValidasiFaNasionalActivity;
import com.calnovik.onepama.model.ClsReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidasiFaNasionalCallback implements Callback<ClsReturnValue> {
    public final ValidasiFaNasionalActivity activity;

    public ValidasiFaNasionalCallback(ValidasiFaNasionalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        // Any exception from dismissing the shared static dialog is swallowed, so the lost dialog
        // below is still shown.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
            // ignored
        }

        ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                // Retrying calls submitFeedback with the same activity, which sends the submission
                // again.
                ValidasiFaNasionalActivity.submitFeedback(activity);
            }
        });
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        if (response.isSuccessful()) {
            ClsReturnValue responseData = response.body();
            if (responseData != null) {
                if (responseData.isStatus()) {
                    ApiContainer.showSuccessWithCallback(activity, responseData.getRemarks(),
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    activity.finish();
                                }
                            });
                } else {
                    String errMsg = responseData.getRemarks();
                    // The SnackbarHelper is constructed only for its effect. The instance is not
                    // kept.
                    new SnackbarHelper(activity, errMsg, "merah");
                }
            }
        } else {
            // Non-2xx replies get the same retry dialog as transport failures instead of an error
            // message.
            ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    ValidasiFaNasionalActivity.submitFeedback(activity);
                }
            });
        }

        // The dismiss is placed after all branches, so status-true, status-false, null-body and
        // non-2xx replies all close the shared dialog.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
            // ignored
        }
    }
}
