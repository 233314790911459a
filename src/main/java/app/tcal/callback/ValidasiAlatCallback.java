/*
 * Shows one calibration record from a ClsTcalListAlat reply on TcalApproveValidasiBaru, then asks
 * that screen to load its measurements. The certification status sets the screen state. When it is
 * true, the action buttons are hidden and a green "TERVALIDASI" label is shown; otherwise the
 * buttons and a yellow waiting label appear. The instrument, standard and person-in-charge fields
 * are then copied in as text. An unsuccessful reply changes nothing, while a failed call shows the
 * failed-connection layout and hides the master progress layout.
 */
package app.tcal.callback;

import android.graphics.Color;
import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalApproveValidasiBaru;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidasiAlatCallback implements Callback<ClsTcalListAlat> {
    public final TcalApproveValidasiBaru activity;

    public ValidasiAlatCallback(TcalApproveValidasiBaru activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTcalListAlat> call, Response<ClsTcalListAlat> response) {
        if(response.isSuccessful()){
            ClsTcalListAlat result = response.body();
            try {

                // This status decides whether btnLogic is offered at all; its label is set only in
                // the false branch, to the validation action.
                if(result.getStatussertifikasi()){
                    activity.buttonLogicLayout.setVisibility(View.GONE);
                    activity.tvStatusWelneza.setText("TERVALIDASI");
                    activity.tvStatusWelneza.setBackgroundColor(Color.GREEN);
                    activity.tvStatusWelneza.setTextColor(Color.BLACK);
                }else{
                    activity.buttonLogicLayout.setVisibility(View.VISIBLE);
                    activity.btnLogic.setText("VALIDASI HASIL KALIBRASI");
                    activity.tvStatusWelneza.setText("MENUNGGU VALIDASI TEKNISI");
                    activity.tvStatusWelneza.setBackgroundColor(Color.YELLOW);
                    activity.tvStatusWelneza.setTextColor(Color.BLACK);
                }

                // Each field goes through toString. A null field therefore throws, the empty catch
                // swallows it, and the fields after it and the loadMeasurement call are skipped.
                activity.tvSn.setText(result.getSn().toString());
                activity.tvNamaAlat.setText(result.getNama_alat().toString());
                // Both layouts are made visible for every record, whatever its content.
                activity.pneumaticTorqueLayout.setVisibility(View.VISIBLE);
                activity.overInflatorLayout.setVisibility(View.VISIBLE);
                activity.tvCodeNo.setText(result.getCode_no().toString());
                activity.tvMerk.setText(result.getMerk().toString());
                activity.tvKapasitasMin.setText(result.getKapasitas_min().toString());
                activity.tvKapasitasMax.setText(result.getKapasitas_max().toString());
                activity.tvResolusi.setText(result.getResolusi().toString());
                activity.tvSatuan.setText(result.getSatuan().toString());
                activity.tvToleransi.setText(result.getToleransi().toString());
                activity.tvDistrict.setText(result.getDistrict().toString());
                activity.tvTanggalKalibrasi.setText(result.getTanggal_kalibrasi().toString());
                activity.tvTekananUdara.setText(result.getTekanan_udara().toString());
                activity.tvSuhuUdara.setText(result.getSuhu_udara().toString());
                activity.tvU95.setText(result.getU95().toString());
                activity.tvUncertaintyMeasurement.setText(result.getUncertainty_measurement().toString());
                activity.tvKalibrasiSelanjutnya.setText(result.getKalibrasi_selanjutnya().toString());
                activity.tvStandard.setText(result.getStandard().toString());
                activity.tvCodeNoStandard.setText(result.getCode_no_standard().toString());
                activity.tvMerkStandard.setText(result.getMerk_standard().toString());
                activity.tvSnStandard.setText(result.getSn_standard().toString());
                activity.tvKapasitasStandard.setText(result.getKapasitas_standard().toString());
                activity.tvSertifikatNo.setText(result.getSertifikat_no().toString());
                activity.tvResolusiStandard.setText(result.getResolusi_standard().toString());
                activity.tvKetelurusanStandard.setText(result.getKetelusuran_standard().toString());
                activity.tvToleransiStandard.setText(result.getToleransi_standard().toString());
                activity.tvDistrictStandard.setText(result.getDistrict_standard().toString());
                activity.tvTanggalKalibrasiStandard.setText(result.getTanggal_kalibrasi_standard().toString());

                // These three are passed as returned, without the toString calls used above.
                activity.tvDiajukanOleh.setText(result.getPicpengukuran());
                activity.tvDivalidasiOleh.setText(result.getPicvalidasi());
                activity.tvDiapproveOleh.setText(result.getPicsertifikasi());

                // Called last, after every field has been set, so the measurement load starts only
                // once the record is shown.
                TcalApproveValidasiBaru.loadMeasurement(activity);
            } catch (Exception e) { }
        }
    }

    @Override
    public void onFailure(Call<ClsTcalListAlat> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressMasterLayout.setVisibility(View.GONE);
    }
}
