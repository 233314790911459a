/*
 * Handles the server reply to uploading pending checklist data. The shared progress dialog in
 * DateFormatter is dismissed first. On a true status, every local checklist row and
 * checklist-category image still marked SUBMIT '0' is marked submitted. It then starts the image
 * upload chain at index 0 through McmtHistoryActivity.uploadImageAt. An HTTP error shows an alert,
 * and a transport failure shows the activity's dialog saying the data stays in draft.
 */
package app.norvirio.listener;

import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.mcmt.activity.McmtHistoryActivity;
import com.calnovik.onepama.indo.mcmt.model.ClsSyncDevice;

import app.auth.account.DateFormatter;

import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryChecklistSyncCallback implements Callback<ClsSyncDevice> {

    private final McmtHistoryActivity activity;

    public HistoryChecklistSyncCallback(McmtHistoryActivity activity){
        this.activity=activity;
    }

    @Override
    public void onResponse(Call<ClsSyncDevice> call, Response<ClsSyncDevice> response) {
        if (response.isSuccessful()) {
            ClsSyncDevice responData = response.body();
            try{
                // Any exception from dismissing the shared dialog is ignored, so the rest of the
                // response is still handled.
                DateFormatter.progressDialog.dismiss();
            }catch (Exception e){

            }
            // A successful response may carry a null body.
            if(responData != null && responData.isStatus()){
                // Marks all unsubmitted checklist rows, not only those sent in this request, so
                // rows saved while the call was in flight are marked submitted too.
                SugarRecord.executeQuery("UPDATE TBLMTCHECKCHECKLIST SET SUBMIT='1' WHERE SUBMIT = '0'");
                // Only images with KATEGORI 'CL' are marked here; the draft sync callback handles
                // the 'MT' images.
                SugarRecord.executeQuery("UPDATE TBLMTCHECKIMAGE SET SUBMIT='1' WHERE SUBMIT = '0' AND KATEGORI='CL'");
                DateFormatter.progressDialog.setMessage("Upload image...");

                // Index 0 starts the sequential image upload, which HistoryImageUploadCallback
                // advances one image at a time.
                McmtHistoryActivity.uploadImageAt(this.activity, 0);
            }
        }else{
            DateFormatter.showAlert(this.activity, "Info","Upload data gagal. Data tersimpan di draft..", R.drawable.ic_info);
        }
    }

    @Override
    public void onFailure(Call<ClsSyncDevice> call, Throwable t) {
        try{
            DateFormatter.progressDialog.dismiss();
        }catch (Exception e){

        }

        this.activity.showDialog("Gagal terhubung ke server. Data akan tersimpan di draft !");
    }


}
