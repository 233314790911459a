/*
 * Retrofit callback that fetches the last leave end date for ImPageCreateCuti. It puts the date
 * into tglAkhirCutiInput and reports the outcome as text on checkDataButton, which serves as a
 * status line.
 */
package app.listeners;

import android.util.Log;

import com.calnovik.general.mtbu.impage.activity.ImPageCreateCuti;
import com.calnovik.onepama.aria.hrga.model.ClsAkhirCuti;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LastLeaveCallback implements Callback<ClsAkhirCuti> {

    private final ImPageCreateCuti cuti;

    public LastLeaveCallback(ImPageCreateCuti cuti) {
        this.cuti = cuti;
    }

    @Override
    public void onResponse(Call<ClsAkhirCuti> call, Response<ClsAkhirCuti> response) {
        Log.d("hrga-res", String.valueOf(response.body()));
        if (response.isSuccessful()) {
            // The record is read from the body's nested data field.
            ClsAkhirCuti dataValue = response.body().getData();
            if (dataValue != null) {
                // Any hasil containing "OK" as a substring counts as success, for example "OK".
                if (dataValue.getHasil().contains("OK")) {
                    cuti.tglAkhirCutiInput.setText(dataValue.getAkhir());
                    cuti.checkDataButton.setText("Data akhir cuti berhasil di tampilkan");
                } else {
                    // Otherwise the server's hasil text is shown on the button and the date field
                    // is left unchanged.
                    cuti.checkDataButton.setText(dataValue.getHasil());
                }
            } else {
                // A missing record and an HTTP error show the same fixed message.
                cuti.checkDataButton.setText("Error! Hubungi IT Dept anda");
            }
        } else {
            cuti.checkDataButton.setText("Error! Hubungi IT Dept anda");
        }
    }

    @Override
    public void onFailure(Call<ClsAkhirCuti> call, Throwable t) {
        // A transport failure shows a separate server problem message.
        cuti.checkDataButton.setText("Terjadi masalah pada server, coba kembali nanti!");
    }
}
