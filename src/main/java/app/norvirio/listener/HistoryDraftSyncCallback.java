/*
 * Handles the server reply to uploading pending device (draft) data, in the same way as the
 * checklist sync callback but for device rows. A true status marks every device row and
 * 'MT'-category image still at SUBMIT '0' as submitted, then starts the image upload chain at
 * index 0. An HTTP error shows an alert, and a transport failure tells the user the data stays in
 * draft.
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

public class HistoryDraftSyncCallback implements Callback<ClsSyncDevice> {

    private final McmtHistoryActivity activity;

    public HistoryDraftSyncCallback(McmtHistoryActivity activity){
        this.activity=activity;
    }

    @Override
    public void onResponse(Call<ClsSyncDevice> call, Response<ClsSyncDevice> response) {
        if (response.isSuccessful()) {
            ClsSyncDevice responData = response.body();
            try{
                // Exceptions from dismissing the shared dialog are swallowed, so handling
                // continues.
                DateFormatter.progressDialog.dismiss();
            }catch (Exception e){

            }
            // A successful response may carry a null body; it is not treated as success.
            if(responData != null && responData.isStatus()){
                // Marks all unsubmitted device rows regardless of which were in the request body.
                SugarRecord.executeQuery("UPDATE TBLMTCHECKDEVICE SET SUBMIT='1' WHERE SUBMIT = '0'");
                // Restricted to KATEGORI 'MT', leaving the checklist images for the other sync
                // path.
                SugarRecord.executeQuery("UPDATE TBLMTCHECKIMAGE SET SUBMIT='1' WHERE SUBMIT = '0' AND KATEGORI='MT'");
                DateFormatter.progressDialog.setMessage("Upload image...");

                // Starting at 0 begins the one-at-a-time image upload chain.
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
