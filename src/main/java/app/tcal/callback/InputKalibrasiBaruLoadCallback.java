/*
 * Retrofit callback that fills the TcalInputKalibrasiBaru form from one ClsTcalListAlat record. On
 * a successful response it copies the tool's fields into the matching views, reveals the pneumatic
 * torque and over-inflator layouts, and then copies the *_standard fields and the certificate
 * number. On a transport failure it shows the failed layout and hides the progress layout.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalInputKalibrasiBaru;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InputKalibrasiBaruLoadCallback implements Callback<ClsTcalListAlat> {
    public final TcalInputKalibrasiBaru baru;

    public InputKalibrasiBaruLoadCallback(TcalInputKalibrasiBaru baru) {
        this.baru = baru;
    }

    @Override
    public void onFailure(Call<ClsTcalListAlat> call, Throwable t) {
        // Retrofit calls this only for network or conversion errors; HTTP error codes arrive in
        // onResponse and fail the isSuccessful check there.
        baru.failedLayout.setVisibility(View.VISIBLE);
        baru.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsTcalListAlat> call, Response<ClsTcalListAlat> response) {
        if (response.isSuccessful()) {
            ClsTcalListAlat alat = response.body();
            try {
                // Every value goes through toString(), so a null body or a null field throws. The
                // catch below then ends the copy at that view, leaving it and every later view as
                // it was.
                baru.serialNumber.setText(alat.getSn().toString());
                baru.toolName.setText(alat.getNama_alat().toString());

                // These two layouts are revealed only after the serial number and tool name have
                // been set, so a null in either keeps them hidden.
                baru.pneumaticTorqueLayout.setVisibility(View.VISIBLE);
                baru.overInflatorLayout.setVisibility(View.VISIBLE);

                baru.codeNo.setText(alat.getCode_no().toString());
                baru.brand.setText(alat.getMerk().toString());
                baru.minCapacity.setText(alat.getKapasitas_min().toString());
                baru.maxCapacity.setText(alat.getKapasitas_max().toString());
                baru.resolution.setText(alat.getResolusi().toString());
                baru.unit.setText(alat.getSatuan().toString());
                baru.tolerance.setText(alat.getToleransi().toString());
                baru.district.setText(alat.getDistrict().toString());
                baru.airPressure.setText(alat.getTekanan_udara().toString());
                baru.airTemperature.setText(alat.getSuhu_udara().toString());
                baru.nextCalibration.setText(alat.getKalibrasi_selanjutnya().toString());

                // The views from here on take the *_standard getters plus the certificate number,
                // and they stop at the first null in the same way as the fields above.
                baru.standard.setText(alat.getStandard().toString());
                baru.standardCodeNo.setText(alat.getCode_no_standard().toString());
                baru.standardBrand.setText(alat.getMerk_standard().toString());
                baru.standardSn.setText(alat.getSn_standard().toString());
                baru.standardCapacity.setText(alat.getKapasitas_standard().toString());
                baru.certificateNo.setText(alat.getSertifikat_no().toString());
                baru.standardResolution.setText(alat.getResolusi_standard().toString());
                baru.standardStraightness.setText(alat.getKetelusuran_standard().toString());
                baru.standardTolerance.setText(alat.getToleransi_standard().toString());
                baru.standardDistrict.setText(alat.getDistrict_standard().toString());
                baru.standardCalibrationDate.setText(alat.getTanggal_kalibrasi_standard().toString());
            } catch (Exception e) {

            }
        }
    }
}
