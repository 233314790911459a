package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalInputKalibrasi;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;

import v.b;
import v.d_2;
import v.n_2;

/**
 * Load reply for the calibration input screen; a failure shows the retry layout instead of the
 * progress layout.
 */
public class InputKalibrasiAlatLoadCallback implements d_2<ClsTcalListAlat> {
    public final TcalInputKalibrasi kalibrasi;

    public InputKalibrasiAlatLoadCallback(TcalInputKalibrasi kalibrasi) {
        this.kalibrasi = kalibrasi;
    }

    @Override
    public void onFailure(b<ClsTcalListAlat> call, Throwable t) {
        kalibrasi.failedConnectLayout.setVisibility(View.VISIBLE);
        kalibrasi.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(b<ClsTcalListAlat> call, n_2<ClsTcalListAlat> response) {
        // Only a successful response is read; the body is fetched but not shown, so the progress
        // layout stays.
        if (response.b()) {
            // The loaded data is not used here.
            ClsTcalListAlat alat = response.b;
        }
    }
}
