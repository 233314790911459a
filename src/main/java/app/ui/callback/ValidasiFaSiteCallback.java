/*
 * Handles the reply to the feedback submission that ValidasiFaSiteActivity.submitFeedback sends. A
 * status-true body shows a success dialog that finishes the activity on click, and a status-false
 * body shows its remarks through SnackbarHelper. Transport failures and non-2xx replies open
 * ApiContainer's lost dialog, whose button calls submitFeedback again. The static progress dialog
 * on DateFormatter is dismissed at the end of each handler.
 */
package app.ui.callback;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;

import com.calnovik.new_points.activity.ValidasiFaSiteActivity;
import com.calnovik.onepama.model.ClsReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidasiFaSiteCallback implements Callback<ClsReturnValue> {
    public final ValidasiFaSiteActivity activity;

    public ValidasiFaSiteCallback(ValidasiFaSiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        // Exceptions from the shared static dialog are ignored so the retry dialog still appears.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
            // ignored
        }

        ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                // The retry resubmits through submitFeedback with the same activity.
                ValidasiFaSiteActivity.submitFeedback(activity);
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
                    // SnackbarHelper is used only for its constructor's effect. The object is
                    // discarded.
                    new SnackbarHelper(activity, errMsg, "merah");
                }
            }
        } else {
            // A non-2xx reply is handled like a lost connection and offers the same retry.
            ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    ValidasiFaSiteActivity.submitFeedback(activity);
                }
            });
        }

        // Runs after every response branch, so the shared dialog closes whichever outcome arrived.
        try {
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
            // ignored
        }
    }
}
