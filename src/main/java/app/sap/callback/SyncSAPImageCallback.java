/*
 * Uploads ticket images one after another during sync: each successful reply marks that image as
 * uploaded and asks the sync screen to send the image at the next index. Any rejected, empty or
 * failed reply stops the chain, closes the progress dialog, shows an error and reloads the data.
 * Images already marked keep their uploaded state.
 */
package app.sap.callback;

import com.calnovik.onepama.model.ClsResponse;
import com.calnovik.sap.activity.SyncSAP;

import app.util.ApiContainer;
import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyncSAPImageCallback implements Callback<ClsResponse> {

    public final SyncSAP sap;
    public final String pid;
    /**
     * Position of this image in the upload sequence. On success the next request uses index + 1,
     * so finishing index 2 requests index 3.
     */
    public final int index;

    public SyncSAPImageCallback(SyncSAP sap, String pid, int index) {
        this.sap = sap;
        this.pid = pid;
        this.index = index;
    }

    @Override
    public void onResponse(Call<ClsResponse> call, Response<ClsResponse> response) {
        if (response.body() != null) {
            if (response.body().isStatus()) {
                // quotes are doubled so the id stays a single SQL literal
                SugarRecord.executeQuery("UPDATE TBLSAPIMAGE SET UPLOADED = '1' WHERE PID='" + String.valueOf(pid).replace("'", "''") + "'");
                // The progress dialog is not closed on success, so it stays up for the next upload
                // in the chain.
                SyncSAP.uploadImage(sap, index + 1);
            } else {
                sap.progressDialog.dismiss();
                ApiContainer.showTitledDialog(sap, "Info", "Upload gagal. Silahkan coba kembali !\nError Code : 500");
                sap.loadData();
            }
        } else {
            sap.progressDialog.dismiss();
            ApiContainer.showTitledDialog(sap, "Info", "Upload gagal. Silahkan coba kembali !\nError Code : " + response.code());
            sap.loadData();
        }
    }

    @Override
    public void onFailure(Call<ClsResponse> call, Throwable t) {
        sap.progressDialog.dismiss();
        ApiContainer.showTitledDialog(sap, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\nError Code : 522");
        sap.loadData();
    }
}
