/*
 * Retrofit callback that fills a TcalTambahHistory screen from one ClsTcalListAlat record. On a
 * successful response it writes the tool name, brand, code and serial number into the screen's
 * views, in that order, and then puts the getKeterangan value into edtKeteranganSebelum. On a
 * transport failure it shows the failed-connection view and hides progressMaster.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalTambahHistory;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TambahHistoryLoadCallback implements Callback<ClsTcalListAlat> {
    public final TcalTambahHistory history;

    public TambahHistoryLoadCallback(TcalTambahHistory history) {
        this.history = history;
    }

    @Override
    public void onFailure(Call<ClsTcalListAlat> call, Throwable t) {
        history.failedConnect.setVisibility(View.VISIBLE);
        history.progressMaster.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsTcalListAlat> call, Response<ClsTcalListAlat> response) {
        if (response.isSuccessful()) {
            ClsTcalListAlat alat = response.body();
            try {
                // A null value is shown as empty text so the later fields are still set.
                history.txtJenisTools.setText(text(alat.getNama_alat()));
                history.txtBrand.setText(text(alat.getMerk()));
                history.txtCodeTools.setText(text(alat.getCode_no()));
                history.txtSn.setText(text(alat.getSn()));
                // This value goes straight to setText without text(). A null body makes the first
                // getter above throw, and the catch then leaves every view unset.
                history.edtKeteranganSebelum.setText(alat.getKeterangan());
            } catch (Exception e) {

            }
        }
    }

    /**
     * Maps null to "" and any other object to its toString(), so an Integer 42 becomes "42".
     */
    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }
}
