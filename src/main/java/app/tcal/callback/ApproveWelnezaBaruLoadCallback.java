/*
 * Receives the Retrofit reply for one tool record and fills the TcalApproveWelnezaBaru screen from
 * it, reading and writing the activity's public views directly. The activity is fixed at
 * construction, and every UI change goes through it. On success the certification flag picks the
 * status banner and whether the approve button row shows. Each detail field is then copied, and
 * TcalApproveWelnezaBaru.submitApproval is invoked last. A failed call, an unsuccessful response
 * or an exception while filling shows the retry layout in place of the progress layout.
 */
package app.tcal.callback;

import android.graphics.Color;
import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalApproveWelnezaBaru;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApproveWelnezaBaruLoadCallback implements Callback<ClsTcalListAlat> {
    public final TcalApproveWelnezaBaru activity;

    public ApproveWelnezaBaruLoadCallback(TcalApproveWelnezaBaru activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTcalListAlat> call, final Response<ClsTcalListAlat> response) {
        // On a non-successful response the retry layout replaces the progress layout.
        if (response.isSuccessful()) {
            final ClsTcalListAlat data = response.body();
            // Any exception, such as a null body or a null field before toString(), stops filling
            // the views that follow and shows the retry layout.
            try {
                // A certified tool hides the button row and shows a green TERSERTIFIKASI banner.
                // Any other value keeps the row visible, labels the button APPROVE WELNEZA and
                // shows a yellow awaiting-approval banner, so with a false flag the user can still
                // approve.
                if (data.getStatussertifikasi()) {
                    activity.lnrButtonLogic.setVisibility(View.GONE);
                    activity.statusWelneza.setText("TERSERTIFIKASI");
                    activity.statusWelneza.setBackgroundColor(Color.GREEN);
                    activity.statusWelneza.setTextColor(Color.BLACK);
                } else {
                    activity.lnrButtonLogic.setVisibility(View.VISIBLE);
                    activity.btnLogic.setText("APPROVE WELNEZA");
                    activity.statusWelneza.setText("MENUNGGU APPROVAL SERTIFIKATOR");
                    activity.statusWelneza.setBackgroundColor(Color.YELLOW);
                    activity.statusWelneza.setTextColor(Color.BLACK);
                }

                // The detail fields are shown as strings. The status banner above is already set
                // by this point, so it stays updated even if one of these fields fails.
                activity.txtSn.setText(data.getSn().toString());
                activity.txtNamaAlat.setText(data.getNama_alat().toString());
                // The pneumatic torque and over inflator sections are made visible for every
                // loaded record, whichever branch of the certification flag ran.
                activity.lnrPneumaticTorque.setVisibility(View.VISIBLE);
                activity.lnrOverInflator.setVisibility(View.VISIBLE);
                activity.txtCodeNo.setText(data.getCode_no().toString());
                activity.txtMerk.setText(data.getMerk().toString());
                activity.txtKapasitasMin.setText(data.getKapasitas_min().toString());
                activity.txtKapasitasMax.setText(data.getKapasitas_max().toString());
                activity.txtResolusi.setText(data.getResolusi().toString());
                activity.unit.setText(data.getSatuan().toString());
                activity.tolerance.setText(data.getToleransi().toString());
                activity.district.setText(data.getDistrict().toString());
                activity.tanggalKalibrasi.setText(data.getTanggal_kalibrasi().toString());
                activity.tekananUdara.setText(data.getTekanan_udara().toString());
                activity.suhuUdara.setText(data.getSuhu_udara().toString());
                activity.u95.setText(data.getU95().toString());
                activity.uncertaintyMeasurement.setText(data.getUncertainty_measurement().toString());

                activity.kalibrasiSelanjutnya.setText(data.getKalibrasi_selanjutnya().toString());
                activity.standard.setText(data.getStandard().toString());
                activity.codeNoStandard.setText(data.getCode_no_standard().toString());
                activity.merkStandard.setText(data.getMerk_standard().toString());
                activity.snStandard.setText(data.getSn_standard().toString());
                activity.kapasitasStandard.setText(data.getKapasitas_standard().toString());
                activity.sertifikatNo.setText(data.getSertifikat_no().toString());
                activity.resolusiStandard.setText(data.getResolusi_standard().toString());
                activity.ketelurusanStandard.setText(data.getKetelusuran_standard().toString());
                activity.toleransiStandard.setText(data.getToleransi_standard().toString());
                activity.districtStandard.setText(data.getDistrict_standard().toString());
                activity.tanggalKalibrasiStandard.setText(data.getTanggal_kalibrasi_standard().toString());
                // These three names go to setText as the getters return them, with no toString()
                // call in between.
                activity.diajukanOleh.setText(data.getPicpengukuran());
                activity.divalidasiOleh.setText(data.getPicvalidasi());
                activity.diapprovedOleh.setText(data.getPicsertifikasi());
                // submitApproval runs only after every field above was filled. If it throws,
                // control reaches the catch and the retry layout is shown, although the fields are
                // already populated.
                TcalApproveWelnezaBaru.submitApproval(activity);
            } catch (Exception ex) {
                // The progress layout is hidden in favour of the retry layout; the exception
                // itself is not shown to the user.
                activity.failedConnect.setVisibility(View.VISIBLE);
                activity.prgsMaster.setVisibility(View.GONE);
            }
        } else {
            activity.failedConnect.setVisibility(View.VISIBLE);
            activity.prgsMaster.setVisibility(View.GONE);
        }
    }

    /**
     * A transport failure, with no response at all, ends in the same retry view as an unsuccessful
     * or unreadable response.
     */
    @Override
    public void onFailure(Call<ClsTcalListAlat> call, Throwable t) {
        activity.failedConnect.setVisibility(View.VISIBLE);
        activity.prgsMaster.setVisibility(View.GONE);
    }
}
