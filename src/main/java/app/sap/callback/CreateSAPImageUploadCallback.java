/*
 * Records the result of uploading one ticket image from the creation screen. A success status
 * marks the local row with this PID as uploaded and redraws the before or after gallery, chosen by
 * type. A false status, a missing body or a transport failure leave the row unmarked and show an
 * upload error with a code: 500 when the upload is rejected, the HTTP status when the body is
 * missing, and 522 when the call fails.
 */
package app.sap.callback;

import android.util.Log;

import com.calnovik.onepama.model.ClsResponse;
import com.calnovik.sap.activity.CreateSAP;

import app.util.ApiContainer;
import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateSAPImageUploadCallback implements Callback<ClsResponse> {

    public final CreateSAP sap;
    public final String type;
    public final String pid;

    public CreateSAPImageUploadCallback(CreateSAP sap, String type, String pid) {
        this.sap = sap;
        this.type = type;
        this.pid = pid;
    }

    @Override
    public void onResponse(Call<ClsResponse> call, Response<ClsResponse> response) {
        sap.progressDialog.dismiss();
        if (response.body() != null) {
            if (response.body().isStatus()) {
                // quotes are doubled so the id stays a single SQL literal
                if (type.equals("before")) {
                    SugarRecord.executeQuery("update TBLSAPIMAGE set UPLOADED = '1' where PID = '" + String.valueOf(pid).replace("'", "''") + "'");
                    sap.refreshBeforeImages();
                } else {
                    SugarRecord.executeQuery("update TBLSAPIMAGE set UPLOADED = '1' where PID = '" + String.valueOf(pid).replace("'", "''") + "'");
                    sap.refreshAfterImages();
                }
                // The server's remarks and error text go only to the debug log, never to the user.
                Log.d("SAPUpload", "onResponse: " + response.body().getRemarks());
            } else {
                Log.d("SAPUpload", "onResponse: " + response.body().getErr());
                ApiContainer.showTitledDialog(sap, "Info", "Upload gagal. Silahkan upload ulang \nError Code : 500");
            }
        } else {
            // Retrofit leaves the body null for non-2xx replies, so response.code() here carries
            // that HTTP status, for example 404.
            ApiContainer.showTitledDialog(sap, "Info", "Upload gagal. Silahkan upload ulang !\nError Code : " + response.code());
        }
    }

    @Override
    public void onFailure(Call<ClsResponse> call, Throwable t) {
        Log.d("SAPUpload", "onFailure: " + t.getMessage());
        sap.progressDialog.dismiss();
        ApiContainer.showTitledDialog(sap, "Info", "Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n. Silahkan upload ulang !\nError Code : 522");
    }
}
