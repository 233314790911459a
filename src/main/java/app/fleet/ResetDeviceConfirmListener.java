package app.fleet;

import android.view.View;
import android.widget.Toast;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.fpt.activity.ResetDeviceId;

import app.util.ApiContainer;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The "Ya" button of the reset dialog: asks the server to forget the device registered to the NRP, reports the
 * outcome and lists the devices for the search text again.
 */
public class ResetDeviceConfirmListener implements View.OnClickListener, Callback<ReturnValue> {
    public final ResetDeviceId source;
    public final String nrp;

    public ResetDeviceConfirmListener(ResetDeviceId source, String nrp) {
        this.source = source;
        this.nrp = nrp;
    }

    @Override
    public void onClick(View view) {
        ApiContainer.createAuthService().DeleteDeviceIdAzure(source.prefs.getString("token", ""), nrp).enqueue(this);
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        boolean done = response.isSuccessful() && response.body() != null && response.body().status;
        Toast.makeText(source, done ? "Berhasil Reset Device ID" : "Gagal Reset Device ID", Toast.LENGTH_SHORT).show();
        source.loadDevices(source.searchField.getText().toString());
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        Toast.makeText(source, "Gagal Reset Device ID", Toast.LENGTH_SHORT).show();
    }
}
