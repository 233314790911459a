/*
 * Retrofit callback for the bus quota check on the leave creation screen. It stores the result in
 * the screen's autoCheckEnabled flag. The flag is true only when a successful reply reports status
 * true; every other outcome sets it false and shows an error dialog.
 */
package app.listeners;

import android.util.Log;

import app.util.ApiContainer;

import com.calnovik.general.mtbu.impage.activity.ImPageCreateCuti;
import com.calnovik.onepama.aria.hrga.model.ClsHrgaKuotaBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusQuotaCallback implements Callback<ClsHrgaKuotaBus> {

    private final ImPageCreateCuti cuti;

    public BusQuotaCallback(ImPageCreateCuti cuti) {
        this.cuti = cuti;
    }

    @Override
    public void onResponse(Call<ClsHrgaKuotaBus> call, Response<ClsHrgaKuotaBus> response) {
        Log.d("hrga-res", String.valueOf(response.body()));
        if (response.isSuccessful()) {
            // Status false means the server refused the quota; its remarks are shown to the user.
            if (response.body().isStatus()) {
                cuti.autoCheckEnabled = true;
            } else {
                cuti.autoCheckEnabled = false;
                ApiContainer.showErrorDialog(cuti, response.body().getRemarks());
                // The chosen end date is cleared, so the refused date cannot stay in the form.
                cuti.tglAkhirCutiInput.setText("");
            }
        } else {
            cuti.autoCheckEnabled = false;
            // A non-successful HTTP status gets a fixed message, because no remarks are read from
            // the body in this branch.
            ApiContainer.showErrorDialog(cuti, "GetData manifest failed!");
        }
    }

    @Override
    public void onFailure(Call<ClsHrgaKuotaBus> call, Throwable t) {
        cuti.autoCheckEnabled = false;
        // A transport failure shows the throwable's message in the error dialog.
        ApiContainer.showErrorDialog(cuti, t.getMessage());
    }
}
