package app.module.evnetra.callback;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.calnovik.evnetra.activity.EvnetraCreate;
import com.calnovik.onepama.model.ReturnValue;
import com.orm.SugarRecord;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reply to the input screen's upload of the assessment headers (the new one and any left pending):
 * once the server has taken them they are marked sent (SYNCSTATUS 1) and the screen closes; a refusal
 * or a failed call leaves them on the pending list and says so.
 */
public class SaveTransCallback implements Callback<ReturnValue> {

    public final EvnetraCreate activity;
    public final ProgressDialog progress;

    public SaveTransCallback(EvnetraCreate activity, ProgressDialog progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progress.dismiss();
        ReturnValue result = response.body();
        if (response.isSuccessful() && result != null && result.isStatus()) {
            SugarRecord.executeQuery("UPDATE TBLTEVNETRATRANS SET SYNCSTATUS = ? WHERE SYNCSTATUS = ?", "1", "0");
            Toast.makeText(activity.getApplicationContext(), "Data OJI PDCA berhasil terkirim", Toast.LENGTH_LONG).show();
            activity.finish();
        } else {
            activity.showDialogIfo((result != null && result.getRemarks() != null ? result.getRemarks() : "Upload data gagal (" + response.code() + ")")
                    + "\nData tersimpan di List Pending Upload.");
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progress.dismiss();
        activity.showDialogIfo("Gagal terhubung ke server.\nData tersimpan di List Pending Upload.");
    }
}
