package app.module.evnetra.callback;

import android.app.ProgressDialog;

import com.calnovik.evnetra.activity.EvnetraCreate;
import com.calnovik.onepama.model.ReturnValue;
import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reply to the input screen's upload of the answered questions (detail rows): once taken they are
 * marked sent (SYNCSTATUS 1); a refusal or a failed call keeps them pending and says so.
 */
public class SaveDetailCallback implements Callback<ReturnValue> {

    public final EvnetraCreate activity;
    public final ProgressDialog progress;

    public SaveDetailCallback(EvnetraCreate activity, ProgressDialog progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progress.dismiss();
        ReturnValue result = response.body();
        if (response.isSuccessful() && result != null && result.isStatus()) {
            SugarRecord.executeQuery("UPDATE TBLTEVNETRATRANSDETAIL SET SYNCSTATUS = ? WHERE SYNCSTATUS = ?", "1", "0");
        } else {
            activity.showDialogIfo((result != null && result.getRemarks() != null ? result.getRemarks() : "Upload detail gagal (" + response.code() + ")")
                    + "\nData tersimpan di List Pending Upload.");
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progress.dismiss();
        activity.showDialogIfo("Gagal terhubung ke server.\nData tersimpan di List Pending Upload.");
    }
}
