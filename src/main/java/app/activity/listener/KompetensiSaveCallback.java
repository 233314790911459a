/*
 * Handles the reply to a competency save from FormKompetensiActivity, dismissing the activity's
 * loading dialog before showing any result. An accepted save shows the server's remarks in a
 * success dialog whose button closes the activity. A refused save shows the server's error text.
 * An unsuccessful HTTP reply offers a retry through submitData with the stored position. A
 * transport failure only shows its message.
 */
package app.activity.listener;

import android.app.Activity;

import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.calnovik.general.jiep.pertama_online.activity.FormKompetensiActivity;
import com.calnovik.onepama.model.ClsReturnValue;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KompetensiSaveCallback implements Callback<ClsReturnValue> {
    public final FormKompetensiActivity activity;
    public final int position;

    public KompetensiSaveCallback(FormKompetensiActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        activity.loadingDialog.dismiss();
        ClsReturnValue clsReturnValue = response.body();
        if (response.isSuccessful() && clsReturnValue != null) {
            if (clsReturnValue.isStatus()) {
                SweetAlertDialog.OnSweetClickListener dialogClickListener = dialog -> {
                    // Only a status of 1 reports RESULT_OK to the caller before closing; any other
                    // status finishes without setting a result here.
                    if (activity.status == 1) {
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    } else
                        activity.finish();
                };
                ApiContainer.showSuccessDialog(activity, clsReturnValue.getRemarks(), dialogClickListener);

            } else {
                ApiContainer.showErrorDialog(activity, clsReturnValue.getError());
            }
        } else {
            SweetAlertDialog.OnSweetClickListener dialogClickListener = dialog -> FormKompetensiActivity.submitData(activity, position);
            ApiContainer.showErrorDialog(activity, response.message(), dialogClickListener);
        }
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        activity.loadingDialog.dismiss();
        ApiContainer.showErrorDialog(activity, String.valueOf(t.getMessage()));
    }
}
