package app.fleet;

import android.view.View;
import android.widget.Toast;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.fpt.activity.HapusTanggalNull;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The positive button of HapusTanggalClickListener's dialog: deletes the operator's FTW input without a date
 * (FPT/HapusTanggalNullFtwInput), says how it went and reads the list again.
 */
public class AlertHelper implements View.OnClickListener, Callback<ReturnValue> {
    public final HapusTanggalNull source;
    public final String nrp;

    public AlertHelper(HapusTanggalNull source, String nrp) {
        this.source = source;
        this.nrp = nrp;
    }

    @Override
    public void onClick(View view) {
        ApiContainer.createAuthService().deleteNullFtwInputDate(source.prefs.getString("token", ""), nrp).enqueue(this);
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        boolean done = response.isSuccessful() && response.body() != null && response.body().status;
        Toast.makeText(source, done ? "Berhasil Hapus Tanggal Null FTW" : "Gagal Hapus Tanggal Null FTW", Toast.LENGTH_SHORT).show();
        source.loadData();
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        Toast.makeText(source, "Gagal Hapus Tanggal Null FTW", Toast.LENGTH_SHORT).show();
    }
}
