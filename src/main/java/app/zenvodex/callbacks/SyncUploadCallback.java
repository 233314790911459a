/*
 * Handles the server reply to uploading a pending P2H header from DckkSyncUpload, the step before
 * its detail images. A true status resets the header's SUBMIT flag and keeps the progress dialog
 * open with new text. It then calls uploadDetail(0) to start the image uploads, which
 * SyncUploadItemCallback advances one index per success. Any other outcome shows a message, and
 * every path except a thrown exception also reloads the list through loadData.
 */
package app.zenvodex.callbacks;

import android.util.Log;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.dckk.activity.DckkSyncUpload;
import com.calnovik.onepama.brcb.dckk.model.GetResponData;

import app.util.ApiContainer;

import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyncUploadCallback implements Callback<GetResponData> {
    public final DckkSyncUpload upload;

    public SyncUploadCallback(DckkSyncUpload inputUpload) {
        this.upload = inputUpload;
    }

    @Override
    public void onFailure(Call<GetResponData> call, Throwable t) {
        // The dialog is closed before the message so the two are not shown together.
        try { ApiContainer.progressDialog.dismiss(); } catch (Exception ignored) { }

        DckkSyncUpload.showDialog(this.upload,
                "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", R.drawable.ic_info);

        // loadData refreshes the screen's list after the failure message.
        this.upload.loadData();
    }

    @Override
    public void onResponse(Call<GetResponData> call, Response<GetResponData> response) {
        try {
            if (response.body() != null && response.body().isStatus()) {
                // Only SUBMIT is reset here; IS_UPLOAD is left unchanged.
                SugarRecord.executeQuery("UPDATE TBLINPUTP2H SET SUBMIT = 0 WHERE PIDP2H = ?", this.upload.pidP2H);

                // The dialog stays visible and only its text changes, since the image uploads that
                // follow reuse it and dismiss it on failure.
                ApiContainer.progressDialog.setMessage("Upload image...");

                // Index 0 is the first detail item; the next index is requested only after each
                // success.
                this.upload.uploadDetail(0);
            } else {
                try {
                    ApiContainer.progressDialog.dismiss();
                } catch (Exception ignored) {
                }

                // If response.body() is null this throws, and the catch shows the exception message
                // instead.
                DckkSyncUpload.showDialog(this.upload, "Info", response.body().getRemark(), R.drawable.ic_info);
                this.upload.loadData();

                // Logged only after the remark has been shown and the list reloaded.
                Log.e("error p2h", response.body().getError());
            }
        } catch(Exception e) {
            // An exception shows its message only; loadData is not called on this path.
            DckkSyncUpload.showDialog(this.upload, "Info", e.getMessage(), R.drawable.ic_info);
        }
    }
}
