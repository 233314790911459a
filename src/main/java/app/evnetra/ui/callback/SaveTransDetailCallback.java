package app.evnetra.ui.callback;

import android.app.ProgressDialog;

import com.calnovik.evnetra.activity.EvnetraListDraft;
import com.calnovik.onepama.model.ReturnValue;
import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reply to the pending list's upload of the answered questions (detail rows): once taken, the
 * rows still at SYNCSTATUS 0 are marked sent (1); a refusal or a failed call keeps them and says why.
 */
public class SaveTransDetailCallback implements Callback<ReturnValue> {

    public final EvnetraListDraft activity;
    public final ProgressDialog progress;

    public SaveTransDetailCallback(EvnetraListDraft activity, ProgressDialog progress) {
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
            activity.showDialogIfo(result != null && result.getRemarks() != null ? result.getRemarks() : "Upload detail gagal (" + response.code() + ")");
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progress.dismiss();
        activity.showDialogIfo("Gagal terhubung ke server. Data tetap tersimpan di draft.");
    }
}
