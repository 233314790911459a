/*
 * Retrofit callback for the bus quota check on ImPageCreateCutiNew. It sets the screen's validated
 * flag to true only when a successful reply reports status true. Every other outcome sets it false
 * and shows an error dialog.
 */
package app.listeners;

import android.util.Log;

import app.util.ApiContainer;

import com.calnovik.general.mtbu.impage.activity.ImPageCreateCutiNew;
import com.calnovik.onepama.aria.hrga.model.ClsHrgaKuotaBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CutiNewBusQuotaCallback implements Callback<ClsHrgaKuotaBus> {

    private final ImPageCreateCutiNew cuti;

    public CutiNewBusQuotaCallback(ImPageCreateCutiNew cuti) {
        this.cuti = cuti;
    }

    @Override
    public void onResponse(Call<ClsHrgaKuotaBus> call, Response<ClsHrgaKuotaBus> response) {
        Log.d("hrga-res", String.valueOf(response.body()));
        if (response.isSuccessful()) {
            // Only a true status marks the form as validated; the submit path can rely on this
            // flag.
            if (response.body().isStatus()) {
                cuti.validated = true;
            } else {
                cuti.validated = false;
                ApiContainer.showErrorDialog(cuti, response.body().getRemarks());
                // A refused quota clears the end date field, so the refused date cannot be
                // submitted.
                cuti.akhirCutiEdit.setText("");
            }
        } else {
            cuti.validated = false;
            // An HTTP error shows a fixed message instead of server remarks.
            ApiContainer.showErrorDialog(cuti, "GetData manifest failed!");
        }
    }

    @Override
    public void onFailure(Call<ClsHrgaKuotaBus> call, Throwable t) {
        cuti.validated = false;
        // A transport failure shows the throwable's message and leaves validated false.
        ApiContainer.showErrorDialog(cuti, t.getMessage());
    }
}
