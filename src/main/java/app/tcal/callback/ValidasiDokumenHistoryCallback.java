/*
 * Retrofit callback that fills the title, description and document-link inputs of a
 * TcalValidasiDokumen screen from a fetched ClsTcalHistory. On a network failure it shows the
 * failed-connection layout and hides the progress layout.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalValidasiDokumen;
import com.calnovik.general.mtbu.tcal.model.ClsTcalHistory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidasiDokumenHistoryCallback  implements Callback<ClsTcalHistory> {
    public final TcalValidasiDokumen validasiDokumen;

    public ValidasiDokumenHistoryCallback(TcalValidasiDokumen validasiDokumen) {
        this.validasiDokumen = validasiDokumen;
    }

    @Override
    public void onFailure(Call<ClsTcalHistory> call, Throwable t) {
        validasiDokumen.failedConnectLayout.setVisibility(View.VISIBLE);
        validasiDokumen.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsTcalHistory> call, Response<ClsTcalHistory> response) {
        if (response.isSuccessful()) {
            ClsTcalHistory payload = response.body();
            // Fields are set in order with no null check, so the first null value throws and stops
            // the rest; for example, a null keterangan leaves the link input unset.
            try {
                validasiDokumen.judulInput.setText(payload.getJudul().toString());
                validasiDokumen.keteranganInput.setText(payload.getKeterangan().toString());
                validasiDokumen.linkInput.setText(payload.getLinkdokumen().toString());
            }catch (Exception ex){

            }
        }
    }
}
