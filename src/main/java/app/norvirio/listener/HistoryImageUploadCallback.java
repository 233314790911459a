/*
 * Continues a sequential image upload. Each instance handles the reply for one image, identified
 * by pid and its position index. On a true status it marks that image row as uploaded and asks
 * McmtHistoryActivity.uploadImageAt for the next position, so the chain stops at the first
 * failure. Any failure dismisses the shared progress dialog and shows an alert asking the user to
 * retry.
 */
package app.norvirio.listener;

import com.calnovik.onepama.R;
import com.calnovik.onepama.indo.mcmt.activity.McmtHistoryActivity;
import com.calnovik.onepama.indo.mcmt.model.McmtReturnValue;

import app.auth.account.DateFormatter;

import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryImageUploadCallback implements Callback<McmtReturnValue> {
    private final McmtHistoryActivity activity;
    /**
     * Position of this image in the upload sequence; the next call uses index + 1.
     */
    private final int index;
    /**
     * Primary key of the TBLMTCHECKIMAGE row that this reply belongs to.
     */
    private final String pid;

    public HistoryImageUploadCallback(McmtHistoryActivity activity, String pid, int index){
        this.activity=activity;
        this.index=index;
        this.pid=pid;
    }

    @Override
    public void onResponse(Call<McmtReturnValue> call, Response<McmtReturnValue> response) {
        if(response.body() != null && response.body().isStatus()){
            // Marks the image as uploaded before moving on, so a later retry can tell which images
            // have already gone through.
            SugarRecord.executeQuery("UPDATE TBLMTCHECKIMAGE SET UPLOADED='1' WHERE PID = ?", pid);
            McmtHistoryActivity.uploadImageAt(this.activity, index+1);
        }else{
            try{
                DateFormatter.progressDialog.dismiss();
            }catch (Exception e){}
            DateFormatter.showAlert(this.activity, "Info","Upload gagal. Silahkan coba kembali !", R.drawable.ic_info);
        }
    }

    @Override
    public void onFailure(Call<McmtReturnValue> call, Throwable t) {
        try{
            DateFormatter.progressDialog.dismiss();
        }catch (Exception e){}
        DateFormatter.showAlert(this.activity, "Info","Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.", R.drawable.ic_info);
    }
}
