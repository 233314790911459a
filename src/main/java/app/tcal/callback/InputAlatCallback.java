/*
 * Copies one ClsTcalListAlat record's standard-instrument details into the text fields of
 * TcalInputAlatBaru, such as serial number, code number, brand, capacity and certificate number.
 * An unsuccessful reply changes nothing on screen. A failed call shows the failed-connection
 * layout and hides the loading layout.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalInputAlatBaru;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputAlatCallback implements Callback<ClsTcalListAlat> {
    public final TcalInputAlatBaru activity;

    public InputAlatCallback(TcalInputAlatBaru activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTcalListAlat> call, Response<ClsTcalListAlat> response) {
        if(response.isSuccessful()){
            ClsTcalListAlat result = response.body();
            // Any exception, such as one from a null body, is swallowed. Fields set before it keep
            // their new text, and the rest keep what they had.
            try {
                activity.snStandard.setText(result.getSn());
                activity.codeNoStandard.setText(result.getCode_no());
                activity.merkStandard.setText(result.getMerk_standard());
                activity.kapasitasStandard.setText(result.getKapasitas_standard());
                activity.sertifikatNo.setText(result.getSertifikat_no());
                activity.resolusiStandard.setText(result.getResolusi());
                activity.ketelusuranStandard.setText(result.getKetelusuran_standard());
                activity.toleransiStandard.setText(result.getToleransi());
                activity.tanggalKalibrasiStandard.setText(result.getTanggal_kalibrasi());
            } catch (Exception e) {}
        }
    }

    @Override
    public void onFailure(Call<ClsTcalListAlat> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
        t.toString();
    }
}
