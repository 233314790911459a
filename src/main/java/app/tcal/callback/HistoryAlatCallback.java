/*
 * Retrofit callback that fills the tool header of TcalTambahDokumenHistoryAlat (name, brand, code
 * and serial) from a ClsTcalListAlat reply. Values go through textOf, so a null field becomes
 * empty text instead of stopping the rest. A null body still throws inside the try and leaves all
 * four fields untouched. A failed call shows failedConnect and hides progressMaster.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalTambahDokumenHistoryAlat;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;

import retrofit2.Call;
import retrofit2.Response;

public class HistoryAlatCallback implements retrofit2.Callback<ClsTcalListAlat> {
    public final TcalTambahDokumenHistoryAlat activity;

    public HistoryAlatCallback(TcalTambahDokumenHistoryAlat activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsTcalListAlat> call, Response<ClsTcalListAlat> response) {
        if (response.isSuccessful()) {
            ClsTcalListAlat list = response.body();
            // A null field is shown as empty.
            try {
                activity.txtJenisTools.setText(textOf(list.getNama_alat()));
                activity.txtBrand.setText(textOf(list.getMerk()));
                activity.txtCodeTools.setText(textOf(list.getCode_no()));
                activity.txtSn.setText(textOf(list.getSn()));
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Returns "" for null and toString otherwise; for example, 12 becomes "12".
     */
    private static String textOf(Object value) {
        return value == null ? "" : value.toString();
    }

    @Override
    public void onFailure(Call<ClsTcalListAlat> call, Throwable t) {
        activity.failedConnect.setVisibility(View.VISIBLE);
        activity.progressMaster.setVisibility(View.GONE);
    }
}
