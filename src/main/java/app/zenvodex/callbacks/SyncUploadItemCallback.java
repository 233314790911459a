/*
 * Handles one step of the image-upload chain for a pending P2H record on DckkSyncUpload. Each
 * successful reply marks detail rows uploaded and calls uploadDetailAt with the next index, so the
 * chain moves one item per response. A failed call, a missing body or a false status stops the
 * chain, closes the progress dialog, shows a message and reloads the list.
 */
package app.zenvodex.callbacks;

import com.calnovik.onepama.R;
import com.calnovik.onepama.brcb.dckk.activity.DckkSyncUpload;
import com.calnovik.onepama.model.ReturnValue;

import app.util.ApiContainer;

import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyncUploadItemCallback implements Callback<ReturnValue> {
    public final DckkSyncUpload upload;
    /**
     * Header id that this item belongs to; it is the only key of the update below.
     */
    public final String pidP2h;
    /**
     * Position of this item in the upload sequence; the next request uses index + 1.
     */
    public final int index;

    public SyncUploadItemCallback(DckkSyncUpload upload, String pidP2h, int index) {
        this.upload = upload;
        this.pidP2h = pidP2h;
        this.index = index;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t){
        try { ApiContainer.progressDialog.dismiss(); } catch (Exception ignored) { }

        DckkSyncUpload.showDialog(this.upload,
                "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", R.drawable.ic_info);

        this.upload.loadData();
    }
    
    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response){
        // A missing body is treated as a failed upload.
        if (response.body() != null && response.body().isStatus()) {
            SugarRecord.executeQuery("UPDATE TBLDCKKDETAIL SET IS_UPLOADED = '1' WHERE PIDP2H=?", this.pidP2h);
            // For example, a success for index 2 asks uploadDetailAt for index 3; the progress
            // dialog stays open meanwhile.
            DckkSyncUpload.uploadDetailAt(this.upload, this.index + 1);
        } else {
            // Stopping here leaves later items unsent until the user retries.
            try { ApiContainer.progressDialog.dismiss(); } catch (Exception ignored) { }
            DckkSyncUpload.showDialog(this.upload, "Info", "Upload gagal. Silahkan coba kembali !", R.drawable.ic_info);

            this.upload.loadData();
        }
    }
}
