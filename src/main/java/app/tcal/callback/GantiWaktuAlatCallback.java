/*
 * Retrofit callback that fills the tool details of TcalGantiWaktuKalibrasi from a ClsTcalListAlat
 * reply and ends its loading state. A 2xx reply writes the name, brand, code, serial and previous
 * calibration date into the activity's text views. A non-2xx reply or a failed call shows
 * failedConnectLayout instead. progressLayout is hidden on every path.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalGantiWaktuKalibrasi;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;

import retrofit2.Call;
import retrofit2.Response;

public class GantiWaktuAlatCallback implements retrofit2.Callback<ClsTcalListAlat> {
    public final TcalGantiWaktuKalibrasi activity;

    public GantiWaktuAlatCallback(TcalGantiWaktuKalibrasi activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTcalListAlat> call, Response<ClsTcalListAlat> response) {
        // A non-2xx reply shows the failed-connect layout; either way the loading ends.
        if (response.isSuccessful()) {
            ClsTcalListAlat list = response.body();
            try {
                // Each toString throws on a null field or a null body. The shared catch then skips
                // every later field, so a null brand leaves code, serial and date unset.
                activity.toolTypeText.setText(list.getNama_alat().toString());
                activity.brandText.setText(list.getMerk().toString());
                activity.toolCodeText.setText(list.getCode_no().toString());
                activity.snText.setText(list.getSn().toString());
                // The date is passed as returned, with no toString call that could fail on null.
                activity.previousDateText.setText(list.getTanggal_kalibrasi());
            } catch (Exception ignored) {

            }
            activity.progressLayout.setVisibility(View.GONE);
        } else {
            activity.failedConnectLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<ClsTcalListAlat> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }
}
