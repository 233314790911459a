package h.app.facheck.callback;

import android.widget.Toast;

import com.calnovik.facheck.activity.FacheckReviewList;
import com.calnovik.facheck.model.ClsFacheckList;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The server's record of one fatigue check (getListTransaksibyID) shown in the review form. */
public class ReviewListCallback implements Callback<List<ClsFacheckList>> {
    public final FacheckReviewList activity;

    public ReviewListCallback(FacheckReviewList activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<ClsFacheckList>> call, Response<List<ClsFacheckList>> response) {
        if (!response.isSuccessful() || response.body() == null || response.body().isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), "Data tidak ditemukan", Toast.LENGTH_LONG).show();
            return;
        }
        activity.transactions = response.body();
        ClsFacheckList e = activity.transactions.get(0);
        activity.idKimperInput.setText(e.getId_kimper());
        activity.nrpInput.setText(e.getNrp());
        activity.equipInput.setText(e.getEquip_no());
        activity.locationInput.setText(e.getAlamat());
        activity.sleep24hInput.setText(e.getTidur_24_jam());
        activity.wakeTimeInput.setText(e.getJam_bangun());
        activity.medicineInput.setText(e.getMinum_obat());
        activity.problemInput.setText(e.getAda_masalah());
        activity.workReadyInput.setText(e.getSiap_bekerja());
        activity.p2hDoneInput.setText(e.getSudah_p2h());
        activity.fatigueAlarmInput.setText(e.getKondisi_fatigue_alarm());
        activity.inputDateTimeInput.setText(e.getDatetime_input());
    }

    @Override
    public void onFailure(Call<List<ClsFacheckList>> call, Throwable t) {
        Toast.makeText(activity.getApplicationContext(), "Mohon periksa kembali jaringan anda", Toast.LENGTH_LONG).show();
    }
}
