/*
 * Retrofit callback that prefills the title, description and previous-link fields of
 * TcalTambahDokumenHistoryAlat from a ClsTcalHistory reply. Only a 2xx reply writes anything, and
 * a failed call shows failedConnect and hides progressMaster. All writes share one try, so a null
 * body or a failing getter ends the fill silently.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalTambahDokumenHistoryAlat;
import com.calnovik.general.mtbu.tcal.model.ClsTcalHistory;

import retrofit2.Call;
import retrofit2.Response;

public class HistoryCallback implements retrofit2.Callback<ClsTcalHistory> {
    public final TcalTambahDokumenHistoryAlat activity;

    public HistoryCallback(TcalTambahDokumenHistoryAlat activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTcalHistory> call, Response<ClsTcalHistory> response) {
        if (response.isSuccessful()) {
            ClsTcalHistory resultHistory = response.body();
            try {
                // A null title or description is skipped so the remaining fields still fill.
                if (resultHistory.getJudul() != null) {
                    activity.edtJudul.setText(resultHistory.getJudul().toString());
                }
                if (resultHistory.getKeterangan() != null) {
                    activity.edtKeterangan.setText(resultHistory.getKeterangan().toString());
                }
                // There is no null check here: a null link throws and the catch swallows it.
                // Because this is the last write, the title and description are already set by
                // then.
                activity.edtLinkSebelumnya.setText(resultHistory.getLinkdokumen().toString());
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public void onFailure(Call<ClsTcalHistory> call, Throwable t) {
        activity.failedConnect.setVisibility(View.VISIBLE);
        activity.progressMaster.setVisibility(View.GONE);
    }
}
