/*
 * Handles the reply to the header upload that starts a sync. On success it runs a local SQL
 * statement built around upload.pidHeader and hands over to upload.uploadDetail(0), which begins
 * the image uploads while the progress dialog stays open with a new message. Any failure dismisses
 * the progress dialog, shows a plain alert and reloads the screen's data through
 * P2HSyncUpload.reloadData.
 */
package app.p2h.inspection.listener;

import android.util.Log;

import com.orm.SugarRecord;
import com.calnovik.general.jiep.p2h.activity.P2HSyncUpload;
import com.calnovik.general.model.ResponseP2H;
import com.calnovik.onepama.R;

import app.text.ViewUtils;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyncUploadCallback implements Callback<ResponseP2H> {
    public final P2HSyncUpload upload;
    public SyncUploadCallback(P2HSyncUpload upload) {
        this.upload = upload;
    }

    @Override
    public void onResponse(Call<ResponseP2H> call, Response<ResponseP2H> response) {
        if (response.body() != null) {
            if (response.body().isStatus()) {
                // The statement runs only after the server confirmed the header, so on a rejected
                // or failed upload it never runs.
                SugarRecord.executeQuery(ViewUtils.appendTwo(ViewUtils.newBuilder(""), upload.pidHeader, ""));
                // header uploaded, continue with the images
                ApiContainer.secondaryProgress.setMessage("Upload image...");
                // Index 0 starts the detail chain; the progress dialog is not dismissed here
                // because the item uploads keep using it.
                upload.uploadDetail(0);
            } else {
                try {
                    ApiContainer.secondaryProgress.dismiss();
                } catch (Exception exception) {

                }
                ApiContainer.showAlertPlain(upload, "Info", response.body().getRemark(), R.drawable.ic_info);
                P2HSyncUpload.reloadData(upload);
                // The server's error text is logged in addition to the remark shown to the user.
                Log.e("error p2h", response.body().getError());
            }

        } else {
            try {
                ApiContainer.secondaryProgress.dismiss();
            } catch (Exception exception) {

            }
            // A missing body is handled like a rejection, but with a generic message because there
            // is no remark to show.
            ApiContainer.showAlertPlain(upload, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n", R.drawable.ic_info);
            P2HSyncUpload.reloadData(upload);
        }
    }

    @Override
    public void onFailure(Call<ResponseP2H> call, Throwable t) {
        try {
            ApiContainer.secondaryProgress.dismiss();
        } catch (Exception exception) {

        }
        ApiContainer.showAlertPlain(upload, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n", R.drawable.ic_info);
        P2HSyncUpload.reloadData(upload);
    }
}
