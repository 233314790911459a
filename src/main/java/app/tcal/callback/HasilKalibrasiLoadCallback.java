/*
 * Turns the tool record returned for TcalHasilKalibrasiBaru into the screen's workflow status and
 * detail fields. Four flags are tested in a fixed order, with a fifth state when none is true. The
 * first true flag decides the status text and colours and whether the calibration result and logic
 * button layouts show. In the unvalidated state it also requests a technician list through
 * ApiContainer, handled by TeknisiSpinnerCallback. After the status, every detail field is copied,
 * a reject remark is shown when flagged, TcalHasilKalibrasiBaru.submitValidation is called and the
 * three person names are set. A failed call swaps the progress layout for the failed-connect
 * layout.
 */
package app.tcal.callback;

import android.graphics.Color;
import android.view.View;

import app.util.ApiContainer;
import com.calnovik.general.mtbu.tcal.activity.TcalHasilKalibrasiBaru;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HasilKalibrasiLoadCallback implements Callback<ClsTcalListAlat> {
    public final TcalHasilKalibrasiBaru activity;

    public HasilKalibrasiLoadCallback(TcalHasilKalibrasiBaru activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTcalListAlat> call, final Response<ClsTcalListAlat> response) {
        if (response.isSuccessful()) {
            final ClsTcalListAlat data = response.body();
            try {
                // Order matters: each later branch is reached only when every earlier flag is
                // false. For example, a record that is both certified and still marked as
                // submitted for validation shows TERSERTIFIKASI.
                if (data.getStatussertifikasi()) {
                    // WELNEZA APPROVED
                    activity.calibrationResultLayout.setVisibility(View.VISIBLE);
                    activity.logicButtonLayout.setVisibility(View.GONE);

                    activity.statusCertificationView.setText("TERSERTIFIKASI");
                    // Only this branch makes the certificate number layout visible; the other four
                    // branches do not touch it.
                    activity.certificateNumberLayout.setVisibility(View.VISIBLE);
                    activity.statusCertificationView.setBackgroundColor(Color.GREEN);
                    activity.statusCertificationView.setTextColor(Color.BLACK);
                } else if (data.getPengajuansertifikasi()) {
                    // PENGAJUAN WELNEZA
                    activity.calibrationResultLayout.setVisibility(View.VISIBLE);
                    // While certification is pending, the calibration results are shown, the logic
                    // button layout is hidden and the banner is yellow.
                    activity.logicButtonLayout.setVisibility(View.GONE);

                    activity.statusCertificationView.setText("MENUNGGU APPROVAL SERTIFIKATOR");
                    activity.statusCertificationView.setBackgroundColor(Color.YELLOW);
                    activity.statusCertificationView.setTextColor(Color.BLACK);
                } else if (data.getStatusvalidasi()) {
                    // VALIDASI APPROVED
                    activity.calibrationResultLayout.setVisibility(View.VISIBLE);
                    activity.logicButtonLayout.setVisibility(View.GONE);

                    activity.logicButton.setText("AJUKAN WELNEZA");
                    // A record that is validated but not yet submitted for certification shows a
                    // red BELUM TERSERTIFIKASI banner with white text, and its results stay
                    // visible.
                    activity.statusCertificationView.setText("BELUM TERSERTIFIKASI");
                    activity.statusCertificationView.setBackgroundColor(Color.RED);
                    activity.statusCertificationView.setTextColor(Color.WHITE);
                } else if (data.getPengajuanvalidasi()) {
                    // PENGAJUAN VALIDASI
                    activity.calibrationResultLayout.setVisibility(View.GONE);
                    // While validation is pending, both the calibration results and the logic
                    // button layout are hidden, under a yellow banner.
                    activity.logicButtonLayout.setVisibility(View.GONE);

                    activity.statusCertificationView.setText("MENUNGGU VALIDASI TEKNISI");
                    activity.statusCertificationView.setBackgroundColor(Color.YELLOW);
                    activity.statusCertificationView.setTextColor(Color.BLACK);
                } else {
                    // BELUM VALIDASI
                    activity.calibrationResultLayout.setVisibility(View.GONE);
                    // Only this unvalidated state shows the logic button, labelled AJUKAN
                    // VALIDASI, together with the validator layout.
                    activity.logicButtonLayout.setVisibility(View.VISIBLE);

                    activity.logicButton.setText("AJUKAN VALIDASI");
                    activity.statusCertificationView.setText("BELUM TERVALIDASI");
                    activity.statusCertificationView.setBackgroundColor(Color.RED);
                    activity.statusCertificationView.setTextColor(Color.WHITE);

                    // The technician list is requested only in this state, with the token stored
                    // in the activity's preferences. The request is sent with enqueue, so its
                    // reply reaches TeknisiSpinnerCallback separately from this fill.
                    activity.validatorLayout.setVisibility(View.VISIBLE);
                    // AMBIL DAFTAR TEKNISI
                    ApiContainer.createAuthService().getListDaftarTeknisi(activity.preferences.getString("token", "")).enqueue(new TeknisiSpinnerCallback(activity));
                }

                // Detail fields are filled for every state, including those where the result
                // layout is hidden. A toString() on a null value throws, which ends the outer try
                // and leaves the later fields, the reject remark and the person names unset.
                activity.serialNumberView.setText(data.getSn().toString());
                activity.equipmentNameView.setText(data.getNama_alat().toString());
                // The pneumatic torque and over inflator sections are made visible whatever the
                // status turned out to be.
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
                activity.certificateNumberView.setText(data.getNosertifikat().toString());
                // The reject remark shows only when the reject flag is set: the edit box is filled
                // and then disabled, so it stays read-only. Without the flag, its layout is left
                // as it was.
                if (data.getStatusreject()) {
                    activity.rejectRemarkLayout.setVisibility(View.VISIBLE);
                    activity.rejectRemarkEdit.setText(data.getRejectremark().toString());
                    activity.rejectRemarkEdit.setEnabled(false);
                }
                try {
                    // The call to submitValidation has its own try, so an exception from it does
                    // not skip the person names set below.
                    TcalHasilKalibrasiBaru.submitValidation(activity);
                } catch (Exception ex) {

                }

                activity.submittedByView.setText(data.getPicpengukuran());
                activity.validatedByView.setText(data.getPicvalidasi());
                activity.approvedByView.setText(data.getPicsertifikasi());
            } catch (Exception ex) {

            }
        }
    }

    @Override
    public void onFailure(Call<ClsTcalListAlat> call, Throwable t) {
        // A call that got no response at all replaces the progress layout with the failed-connect
        // layout.
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }
}
