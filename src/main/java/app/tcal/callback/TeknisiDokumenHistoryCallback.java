/*
 * Fills the title, note and previous-link inputs of TcalTambahDokumenDaftarTeknisi from a fetched
 * history record, or shows the failed-connection layout when the call fails.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalTambahDokumenDaftarTeknisi;
import com.calnovik.general.mtbu.tcal.model.ClsTcalHistory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeknisiDokumenHistoryCallback implements Callback<ClsTcalHistory> {

    public final TcalTambahDokumenDaftarTeknisi activity;

    public TeknisiDokumenHistoryCallback(TcalTambahDokumenDaftarTeknisi activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ClsTcalHistory> call, Throwable t) {
        activity.failedConnectLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsTcalHistory> call, Response<ClsTcalHistory> response) {
        // This runs before the status check, so the progress layout goes away on every response,
        // successful or not.
        activity.progressLayout.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            try {
                ClsTcalHistory apiResponse = response.body();
                // Fields are filled in order. If the body or a field is null, the exception stops
                // at that field: earlier inputs keep their new text and later ones stay as they
                // were.
                activity.historyTitleInput.setText(apiResponse.getJudul().toString());
                activity.historyNoteInput.setText(apiResponse.getKeterangan().toString());
                activity.previousLinkInput.setText(apiResponse.getLinkdokumen().toString());
            } catch (Exception e) {
                // Do nothing
            }
        }
    }
}
