package app.core.modules.wos.ui.callback;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.wos.activity.WosValidasiClosingWOActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to WosValidasiClosingWOActivity.uploadPhotos' upload (UploadFile/UploadPRM). Once the
 * photos are stored, their names go to the WO as the "uploadfoto" step (closeWo), as the screen does at
 * once when it has no photo; a refused upload shows the server's remarks, a failed call the connection
 * error. The upload's loading dialog is closed either way.
 */
public class UploadCallback implements Callback<ReturnValue> {
    public final WosValidasiClosingWOActivity activity;

    public UploadCallback(WosValidasiClosingWOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        activity.progressDialog.dismiss();
        ReturnValue result = response.body();
        if (response.isSuccessful() && result != null) {
            if (result.isStatus()) {
                activity.closeWo();
            } else {
                activity.RedDialog(result.getRemarks());
            }
        } else {
            activity.ErrorDialog();
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        activity.progressDialog.dismiss();
        activity.ErrorDialog();
    }
}
