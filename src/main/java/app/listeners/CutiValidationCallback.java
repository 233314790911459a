/*
 * Retrofit callback for the leave validation data on ImPageCreateCuti. On success it stores the
 * required number of days before leave and refills the travel days field from the screen's
 * jumlahPerjalananStr. On any failure it hides the progress layout and shows the failure layout.
 */
package app.listeners;

import android.view.View;

import com.calnovik.general.mtbu.impage.activity.ImPageCreateCuti;
import com.calnovik.onepama.aria.hrga.model.ClsCutiValidasi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CutiValidationCallback implements Callback<ClsCutiValidasi> {

    private final ImPageCreateCuti cuti;

    public CutiValidationCallback(ImPageCreateCuti cuti) {
        this.cuti = cuti;
    }

    @Override
    public void onResponse(Call<ClsCutiValidasi> call, Response<ClsCutiValidasi> response) {
        if (response.isSuccessful()) {
            ClsCutiValidasi dataValue = response.body().getData();
            if (dataValue != null) {
                cuti.reqHariSebelumCuti = dataValue.getHari_req_sebelum_cuti();
                // Setting this text can trigger any listeners on the field, so the travel days are
                // recomputed from the screen's stored string.
                cuti.hariPerjalananInput.setText(cuti.jumlahPerjalananStr);
            } else {
                // Without a data record the form cannot be used, so the failure layout replaces
                // the progress indicator.
                cuti.layoutProgress.setVisibility(View.GONE);
                cuti.layoutFailed.setVisibility(View.VISIBLE);
            }
        } else {
            cuti.layoutProgress.setVisibility(View.GONE);
            cuti.layoutFailed.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<ClsCutiValidasi> call, Throwable t) {
        // A transport failure uses the same failure layout as an HTTP error.
        cuti.layoutProgress.setVisibility(View.GONE);
        cuti.layoutFailed.setVisibility(View.VISIBLE);
    }
}
