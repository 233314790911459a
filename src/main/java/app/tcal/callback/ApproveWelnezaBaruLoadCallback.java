package app.tcal.callback;

import android.graphics.Color;
import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalApproveWelnezaBaru;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one tool record for the certification approval screen and sets the approve controls by its
 * status.
 */
public class ApproveWelnezaBaruLoadCallback implements Callback<ClsTcalListAlat> {
    public final TcalApproveWelnezaBaru activity;

    public ApproveWelnezaBaruLoadCallback(TcalApproveWelnezaBaru activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTcalListAlat> call, final Response<ClsTcalListAlat> response) {
        // A non-successful response does nothing here, so the progress layout is left as it was.
        if (response.isSuccessful()) {
            final ClsTcalListAlat data = response.body();
            // Any exception, such as a null body or a null field before toString(), silently stops
            // filling the views that follow.
            try {
                // Only the certified flag is checked; every other state is shown as awaiting
                // certifier approval with the approve button visible.
                if (data.getStatussertifikasi()) {
                    activity.approveLayout.setVisibility(View.GONE);
                    activity.statusCertificationView.setText("TERSERTIFIKASI");
                    activity.statusCertificationView.setBackgroundColor(Color.GREEN);
                    activity.statusCertificationView.setTextColor(Color.BLACK);
                } else {
                    activity.approveLayout.setVisibility(View.VISIBLE);
                    activity.approveButton.setText("APPROVE WELNEZA");
                    activity.statusCertificationView.setText("MENUNGGU APPROVAL SERTIFIKATOR");
                    activity.statusCertificationView.setBackgroundColor(Color.YELLOW);
                    activity.statusCertificationView.setTextColor(Color.BLACK);
                }

                activity.serialNumberView.setText(data.getSn().toString());
                activity.equipmentNameView.setText(data.getNama_alat().toString());
                activity.pneumaticTorqueLayout.setVisibility(View.VISIBLE);
                activity.overInflatorLayout.setVisibility(View.VISIBLE);
                activity.codeNoView.setText(data.getCode_no().toString());
                activity.brandView.setText(data.getMerk().toString());
                activity.minCapacityView.setText(data.getKapasitas_min().toString());
                activity.maxCapacityView.setText(data.getKapasitas_max().toString());
                activity.resolutionView.setText(data.getResolusi().toString());
                activity.unitView.setText(data.getSatuan().toString());
                activity.toleranceView.setText(data.getToleransi().toString());
                activity.districtView.setText(data.getDistrict().toString());
                activity.calibrationDateView.setText(data.getTanggal_kalibrasi().toString());
                activity.airPressureView.setText(data.getTekanan_udara().toString());
                activity.airTemperatureView.setText(data.getSuhu_udara().toString());
                activity.u95View.setText(data.getU95().toString());
                activity.uncertaintyView.setText(data.getUncertainty_measurement().toString());

                activity.nextCalibrationView.setText(data.getKalibrasi_selanjutnya().toString());
                activity.standardView.setText(data.getStandard().toString());
                activity.standardCodeNoView.setText(data.getCode_no_standard().toString());
                activity.standardBrandView.setText(data.getMerk_standard().toString());
                activity.standardSerialNumberView.setText(data.getSn_standard().toString());
                activity.standardCapacityView.setText(data.getKapasitas_standard().toString());
                activity.certificateNoView.setText(data.getSertifikat_no().toString());
                activity.standardResolutionView.setText(data.getResolusi_standard().toString());
                activity.standardStraightnessView.setText(data.getKetelusuran_standard().toString());
                activity.standardToleranceView.setText(data.getToleransi_standard().toString());
                activity.standardDistrictView.setText(data.getDistrict_standard().toString());
                activity.standardCalibrationDateView.setText(data.getTanggal_kalibrasi_standard().toString());
                // These setters take values without toString(), so nulls do not throw here.
                activity.submittedByView.setText(data.getPicpengukuran());
                activity.validatedByView.setText(data.getPicvalidasi());
                activity.approvedByView.setText(data.getPicsertifikasi());
                // Runs last and inside the try, so the hook is skipped when any field above fails.
                TcalApproveWelnezaBaru.onToolDataLoaded(activity);
            } catch (Exception ex) {

            }
        }
    }

    @Override
    public void onFailure(Call<ClsTcalListAlat> call, Throwable t) {
        // On a network failure the retry layout replaces the progress layout.
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }
}
