/*
 * Retrofit callback that fills a TcalInputKalibrasi screen from one ClsTcalListAlat record. A
 * successful response writes the tool name, brand and serial number into the screen's text views
 * and then hides the progress layout. A transport failure shows the failed-connection layout
 * instead.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalInputKalibrasi;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputKalibrasiAlatLoadCallback implements Callback<ClsTcalListAlat> {
    public final TcalInputKalibrasi kalibrasi;

    public InputKalibrasiAlatLoadCallback(TcalInputKalibrasi kalibrasi) {
        this.kalibrasi = kalibrasi;
    }

    @Override
    public void onFailure(Call<ClsTcalListAlat> call, Throwable t) {
        // Retrofit sends network and conversion errors here, not HTTP error codes, so in this
        // class only this path reveals the retry layout.
        kalibrasi.failedConnectLayout.setVisibility(View.VISIBLE);
        kalibrasi.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsTcalListAlat> call, Response<ClsTcalListAlat> response) {
        // Only a successful response is read: the tool is shown and the progress layout ends.
        if (response.isSuccessful()) {
            ClsTcalListAlat alat = response.body();
            kalibrasi.jenisToolsText.setText(alat.getNama_alat());
            kalibrasi.brandText.setText(alat.getMerk());
            kalibrasi.snText.setText(alat.getSn());
            kalibrasi.progressLayout.setVisibility(View.GONE);
        }
    }
}
