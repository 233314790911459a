/*
 * Handles the reply to a save request from InsertIdpTeknikalActivity, first dismissing the
 * activity's loading dialog in every case. A save the server accepts shows a success dialog whose
 * button closes the activity. A save the server refuses shows its remarks. An unsuccessful HTTP
 * reply or a transport failure shows the message and offers a retry through submitData.
 */
package app.activity.listener;

import app.util.ApiContainer;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.calnovik.general.jiep.pertama_online.activity.InsertIdpTeknikalActivity;
import com.calnovik.onepama.model.ClsReturnValue;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IdpSaveCallback implements Callback<ClsReturnValue> {
    /**
     * The activity, position and reload flag are kept so that both retry paths call submitData
     * again with exactly the original arguments.
     */
    public final InsertIdpTeknikalActivity activity;
    public final int position;
    public final boolean reload;

    public IdpSaveCallback(InsertIdpTeknikalActivity activity, int position, boolean reload) {
        this.activity = activity;
        this.position = position;
        this.reload = reload;
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        activity.loadingDialog.dismiss();
        ClsReturnValue clsReturnValue = response.body();
        if (response.isSuccessful() && clsReturnValue != null) {
            // A false status means the HTTP exchange worked but the server refused the save, so
            // this branch offers no retry.
            if (clsReturnValue.isStatus()) {
                SweetAlertDialog.OnSweetClickListener dialogClickListener = dialog -> activity.finish();
                ApiContainer.showSuccessDialog(activity, "Data Berhasil disimpan", dialogClickListener);
            } else {
                ApiContainer.showErrorDialog(activity, clsReturnValue.getRemarks());
            }
        } else {
            SweetAlertDialog.OnSweetClickListener dialogClickListener = dialog -> InsertIdpTeknikalActivity.submitData(activity, position, reload);
            ApiContainer.showErrorDialog(activity, response.message(), dialogClickListener);
        }
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        activity.loadingDialog.dismiss();
        ApiContainer.showErrorDialog(activity, t.getMessage(), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                InsertIdpTeknikalActivity.submitData(activity, position, reload);
            }
        });
    }
}
