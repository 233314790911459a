/*
 * Retrofit callback that fills the tool fields of a TcalValidasiDokumen screen (tool name, brand,
 * code and serial number) from a fetched ClsTcalListAlat. On a network failure it shows the
 * failed-connection layout and hides the progress layout; a non-2xx response changes nothing.
 */
package app.tcal.callback;

import android.view.View;

import com.calnovik.general.mtbu.tcal.activity.TcalValidasiDokumen;
import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ValidasiDokumenAlatCallback implements Callback<ClsTcalListAlat> {
    public final TcalValidasiDokumen validasiDokumen;

    public ValidasiDokumenAlatCallback(TcalValidasiDokumen validasiDokumen) {
        this.validasiDokumen = validasiDokumen;
    }

    @Override
    public void onFailure(Call<ClsTcalListAlat> call, Throwable t) {
        validasiDokumen.failedConnectLayout.setVisibility(View.VISIBLE);
        validasiDokumen.progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ClsTcalListAlat> call, Response<ClsTcalListAlat> response) {
        if (response.isSuccessful()) {
            // If the body is null, the first getter throws, the catch ignores it, and none of the
            // four views is filled.
            ClsTcalListAlat payload = response.body();
            try {
                // Fields are set in order; a missing value is shown as empty text
                // so the remaining fields are still filled.
                validasiDokumen.jenisToolsView.setText(textOf(payload.getNama_alat()));
                validasiDokumen.brandView.setText(textOf(payload.getMerk()));
                validasiDokumen.codeToolsView.setText(textOf(payload.getCode_no()));
                validasiDokumen.snView.setText(textOf(payload.getSn()));
            }catch (Exception ex){

            }
        }
    }

    /**
     * Turns a value into display text: null gives an empty string and any other value gives its
     * toString result.
     */
    private static String textOf(Object value) {
        return value == null ? "" : value.toString();
    }
}
