/*
 * Retrofit callback for the save from ManualWaterLevelDetailActivity, which keeps
 * activity.loadingDialog showing until the reply is handled. Failures and non-2xx codes show an
 * R.string.oops dialog and dismiss loadingDialog. A 2xx body with status false shows its remarks
 * plus "\nError Code : 500". A true status shows the remarks in an info dialog and finishes on
 * confirmation. A 2xx reply with a null body falls through every branch.
 */
package app.pompa.callback;

import com.calnovik.digitalpump.activity.ManualWaterLevelDetailActivity;
import com.calnovik.onepama.digitalpump.R;
import com.calnovik.onepama.model.ReturnValue;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to saving a water-level detail. On success, loadingDialog is dismissed
 * before the activity closes.
 */
public class WaterLevelDetailCallback implements Callback<ReturnValue> {

    public final ManualWaterLevelDetailActivity activity;

    public WaterLevelDetailCallback(ManualWaterLevelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        activity.loadingDialog.dismiss();
        ApiContainer.showTitledDialog(activity, activity.getString(R.string.oops), activity.getString(R.string.gagal_terhubung));
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        if (response.isSuccessful()) {
            // When the body is null, none of the branches run, so no dialog appears and
            // loadingDialog is not dismissed.
            if (response.body() != null) {
                if (response.body().isStatus()) {
                    ApiContainer.showMessageWithCallback(activity, activity.getString(R.string.info),
                            response.body().getRemarks(), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog dialog) {
                                    activity.loadingDialog.dismiss();
                                    activity.finish();
                                }
                            });
                } else {
                    ApiContainer.showTitledDialog(activity, activity.getString(R.string.oops), response.body().getRemarks() + "\nError Code : 500");
                    // Dismissed right after the error dialog is shown, so the activity stays open
                    // with the entered detail.
                    activity.loadingDialog.dismiss();
                }
            }
        } else {
            // The text from response.code() is appended directly to the failure message.
            ApiContainer.showTitledDialog(activity, activity.getString(R.string.oops), activity.getString(R.string.gagal_terhubung) + response.code());
            activity.loadingDialog.dismiss();
        }
    }
}
