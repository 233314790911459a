/*
 * Retrofit callback that fetches the last leave end date for ImPageCreateCutiNew. It writes the
 * date into akhirCutiEdit and reports the outcome as text on checkDataButton. The button therefore
 * doubles as a status line.
 */
package app.listeners;

import android.util.Log;

import com.calnovik.general.mtbu.impage.activity.ImPageCreateCutiNew;
import com.calnovik.onepama.aria.hrga.model.ClsAkhirCuti;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CutiNewLastLeaveCallback implements Callback<ClsAkhirCuti> {

    private final ImPageCreateCutiNew cuti;

    public CutiNewLastLeaveCallback(ImPageCreateCutiNew cuti) {
        this.cuti = cuti;
    }

    @Override
    public void onResponse(Call<ClsAkhirCuti> call, Response<ClsAkhirCuti> response) {
        Log.d("hrga-res", String.valueOf(response.body()));
        if (response.isSuccessful()) {
            // The useful record sits nested under the body's data field; the outer object only
            // wraps it.
            ClsAkhirCuti dataValue = response.body().getData();
            if (dataValue != null) {
                // The check is a substring test, so any hasil containing "OK", such as "OK - data
                // found", counts as success.
                if (dataValue.getHasil().contains("OK")) {
                    cuti.akhirCutiEdit.setText(dataValue.getAkhir());
                    cuti.checkDataButton.setText("Data akhir cuti berhasil di tampilkan");
                } else {
                    // On any other result, the server's hasil text is shown on the button and the
                    // date field is left unchanged.
                    cuti.checkDataButton.setText(dataValue.getHasil());
                }
            } else {
                // A missing data record and an HTTP error show the same fixed message.
                cuti.checkDataButton.setText("Error! Hubungi IT Dept anda");
            }
        } else {
            cuti.checkDataButton.setText("Error! Hubungi IT Dept anda");
        }
    }

    @Override
    public void onFailure(Call<ClsAkhirCuti> call, Throwable t) {
        // A transport failure gets its own server problem message, distinct from the HTTP error
        // text.
        cuti.checkDataButton.setText("Terjadi masalah pada server, coba kembali nanti!");
    }
}
