/*
 * Handles the reply to the leave end date request for the CreateCuti screen. On success it writes
 * the returned date into edtTglAkhirCuti. The text of btnCheckData is the message area for every
 * outcome, including a network failure, a failed HTTP status, a missing payload and a server
 * result without "OK".
 */
package app.talrevio.callback;

import android.util.Log;

import com.calnovik.onepama.aria.hrga.activity.CreateCuti;
import com.calnovik.onepama.aria.hrga.model.ClsAkhirCuti;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AkhirCutiCallback implements Callback<ClsAkhirCuti> {

    public final CreateCuti cuti;

    public AkhirCutiCallback(CreateCuti cuti) {
        this.cuti = cuti;
    }

    @Override
    public void onFailure(Call<ClsAkhirCuti> call, Throwable t) {
        cuti.btnCheckData.setText("Terjadi masalah pada server, coba kembali nanti!");
    }

    @Override
    public void onResponse(Call<ClsAkhirCuti> call, Response<ClsAkhirCuti> response) {
        Log.d("hrga-res", String.valueOf(response.body()));
        if(response.isSuccessful()) {
            // The payload sits inside the body under getData, so a successful HTTP status with no
            // payload still reports an error.
            ClsAkhirCuti body = response.body().getData();
            if(body != null) {
                if(body.getHasil().contains("OK")) {
                    cuti.edtTglAkhirCuti.setText(body.getAkhir());
                    cuti.btnCheckData.setText("Data akhir cuti berhasil di tampilkan");
                }else {
                    cuti.btnCheckData.setText(body.getHasil());
                }
            }else {
                cuti.btnCheckData.setText("Error! Hubungi IT Dept anda");
            }
        }else {
            cuti.btnCheckData.setText("Error! Hubungi IT Dept anda");
        }
    }

}
