package app.calvoto.listener;

import com.calnovik.onepama.R;
import com.calnovik.onepama.abkl.calvoto.activity.CalvotoHistoryActivity;
import com.calnovik.onepama.abkl.calvoto.model.ClsSyncDevice;
import com.orm.SugarRecord;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the history screen's sync of its unsent asset takings: once the server keeps them, the rows and
 * their photo rows are marked submitted and sent, and the photos not uploaded yet go up one by one
 * (CalvotoHistoryActivity.startUploadAt); a refusal or a failed call leaves them in the draft.
 */
public class CalvotoHistorySyncCallback implements Callback<ClsSyncDevice> {
    private final CalvotoHistoryActivity activity;

    public CalvotoHistorySyncCallback(CalvotoHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsSyncDevice> call, Response<ClsSyncDevice> response) {
        if (response.isSuccessful() && response.body() != null && response.body().isStatus()) {
            SugarRecord.executeQuery("UPDATE TBLASTAKASTAK SET SUBMIT='1', UPLOADED='1' WHERE SUBMIT = '0'");
            SugarRecord.executeQuery("UPDATE TBLASTAKIMAGE SET SUBMIT='1' WHERE SUBMIT = '0'");
            CalvotoHistoryActivity.startUploadAt(activity, 0);
        } else {
            try {
                ApiContainer.progressDialog.dismiss();
            } catch (Exception e) {
            }
            ApiContainer.showAlertQuiet(activity, "Info", "Upload data gagal. Data tersimpan di draft..", R.drawable.ic_info);
        }
    }

    @Override
    public void onFailure(Call<ClsSyncDevice> call, Throwable t) {
        try {
            ApiContainer.progressDialog.dismiss();
        } catch (Exception e) {
        }
        activity.showDialog("Gagal terhubung ke server. Data akan tersimpan di draft !");
    }
}
