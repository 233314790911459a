/*
 * Retrofit callback that checks the device for geofenced attendance. A returned status of false
 * lets the screen continue attendance, while true shows the server's remarks as an error message.
 */
package app;

import android.util.Log;

import com.calnovik.general.AbsenGeofencing247;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class AbsenGeofencingCallback implements Callback<ReturnValue> {
    public final AbsenGeofencing247 geofencing;

    public AbsenGeofencingCallback(AbsenGeofencing247 geofencing) {
        this.geofencing = geofencing;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        ReturnValue r = response.body();

        // A null body, as on an HTTP error, makes r.isStatus() throw, and that is reported as a
        // device ID validation failure message instead.
        try {
            if (!r.isStatus())
                geofencing.continueAbsen();
            else
                geofencing.showErrorMessage(r.getRemarks());
        } catch (Exception ex) {
            geofencing.showErrorMessage("Gagal Validasi Device ID");
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        String tt = t.getMessage();
        Log.d("tracelog", tt);
    }
}
