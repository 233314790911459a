/*
 * Handles the reply to an evidence upload from the monitoring detail screen. Its progress dialog
 * is dismissed on every outcome before any message is shown. Only a success code with a body whose
 * status is true counts as an upload. In that case the returned file name is stored on the screen
 * as its reset evidence and the reset popup is refreshed. Every other outcome shows the server
 * remark or a fixed system-error message.
 */
package app.transport.callback;

import com.calnovik.general.jiep.transport.activity.DetailListMonitoringActivity;
import com.calnovik.general.jiep.transport.model.ClsUploadKM;

import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MonitoringUploadCallback implements Callback<ClsUploadKM> {
    private final DetailListMonitoringActivity activity;

    public MonitoringUploadCallback(DetailListMonitoringActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsUploadKM> call, Response<ClsUploadKM> response) {

        ClsUploadKM responseMod = response.body();

        // The body may be null on a successful reply, so it is checked before use.
        if (response.isSuccessful()) {
            activity.progressDialog.dismiss();
            // A false status shows the remark returned by the server.
            if(responseMod == null){
                ApiContainer.showErrorDialog(activity, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
            }else if(responseMod.isStatus()){
                ApiContainer.showSuccessDialog(activity, responseMod.getRemark());
                // Keeps the file name returned by the server on the screen, and update() redraws
                // the open popup in place.
                activity.resetEvidence = responseMod.getFilename();
                activity.resetPopup.update();
            }else{
                ApiContainer.showErrorDialog(activity, responseMod.getRemark());
            }
        }else{
            activity.progressDialog.dismiss();
            ApiContainer.showErrorDialog(activity, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
        }
    }

    @Override
    public void onFailure(Call<ClsUploadKM> call, Throwable t) {
        activity.progressDialog.dismiss();
        // A network failure gets the same fixed message as an error code or an empty body.
        ApiContainer.showErrorDialog(activity, "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
