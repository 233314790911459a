/*
 * Handles the reply to the approval request that ValidasiRisalahActivity.submitApproval sends for
 * a given key. A status-true body shows a success dialog that finishes the activity on click, and
 * a status-false body shows its remarks through SnackbarHelper. Transport failures and non-2xx
 * replies open the lost dialog, whose button resubmits with the same key. Each handler ends by
 * dismissing DateFormatter's static progress dialog.
 */
package app.ui.callback;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;
import app.auth.account.DateFormatter;
import app.auth.account.SnackbarHelper;

import com.calnovik.new_points.activity.ValidasiRisalahActivity;
import com.calnovik.onepama.model.ClsReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidasiRisalahCallback implements Callback<ClsReturnValue> {
    public final ValidasiRisalahActivity activity;
    /**
     * Held so a retry from the lost dialog resubmits the same approval key.
     */
    public final String key;

    public ValidasiRisalahCallback(ValidasiRisalahActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        try {
            // Exceptions from dismissing the shared static dialog are swallowed so the retry
            // dialog is still shown.
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
            // ignored
        }

        ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                // Retrying calls submitApproval with this callback's activity and key.
                ValidasiRisalahActivity.submitApproval(activity, key);
            }
        });
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        if (response.isSuccessful()) {
            ClsReturnValue responseData = response.body();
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
                // SnackbarHelper is constructed for its effect only, and the instance is not kept.
                new SnackbarHelper(activity, errMsg, "merah");
            }
        } else {
            // A non-2xx reply is treated like a lost connection and offers the same retry as
            // onFailure.
            ApiContainer.showLostDialog(activity, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    ValidasiRisalahActivity.submitApproval(activity, key);
                }
            });
        }

        try {
            // The dismiss comes after the branches so it covers every response outcome.
            DateFormatter.progressDialog.dismiss();
        } catch (Exception e) {
            // ignored
        }
    }
}
