/*
 * Retrofit callback for a single ClsTcalListAlat record requested for a TcalHasilKalibrasi screen.
 * On a network failure it shows the screen's failed-connection layout and hides its progress
 * layout.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalHasilKalibrasi;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HasilKalibrasiDetailCallback implements Callback<ClsTcalListAlat> {
    public final TcalHasilKalibrasi hasilKalibrasi;

    public HasilKalibrasiDetailCallback(TcalHasilKalibrasi hasilKalibrasi) {
        this.hasilKalibrasi = hasilKalibrasi;
    }

    @Override
    public void onFailure(Call<ClsTcalListAlat> call, Throwable t) {
        hasilKalibrasi.failedConnectLayout.setVisibility(View.VISIBLE);
        hasilKalibrasi.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsTcalListAlat> call, Response<ClsTcalListAlat> response) {
        // Only 2xx responses are read; any other status leaves both layouts as they are.
        if (response.isSuccessful()) {
            ClsTcalListAlat payload = response.body();
        }
    }
}
