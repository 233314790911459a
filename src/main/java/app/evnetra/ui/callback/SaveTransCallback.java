package app.evnetra.ui.callback;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.calnovik.evnetra.activity.EvnetraListDraft;
import com.calnovik.onepama.model.ReturnValue;
import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reply to the pending list's upload of the assessment headers: once the server has taken them,
 * the rows still at SYNCSTATUS 0 are marked sent (1) and the list is read again; a refusal or a failed
 * call keeps them pending and says why.
 */
public class SaveTransCallback implements Callback<ReturnValue> {

    public final EvnetraListDraft activity;
    public final ProgressDialog progress;

    public SaveTransCallback(EvnetraListDraft activity, ProgressDialog progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progress.dismiss();
        ReturnValue result = response.body();
        if (response.isSuccessful() && result != null && result.isStatus()) {
            SugarRecord.executeQuery("UPDATE TBLTEVNETRATRANS SET SYNCSTATUS = ? WHERE SYNCSTATUS = ?", "1", "0");
            Toast.makeText(activity, "Data berhasil terkirim", Toast.LENGTH_LONG).show();
            activity.setData();
        } else {
            activity.showDialogIfo(result != null && result.getRemarks() != null ? result.getRemarks() : "Upload data gagal (" + response.code() + ")");
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progress.dismiss();
        activity.showDialogIfo("Gagal terhubung ke server. Data tetap tersimpan di draft.");
    }
}
