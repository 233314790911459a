/*
 * Writes into AbsenGeofencing247's status view which device is registered for the user. A
 * successful response shows the registered device ID, and a non-2xx response shows a
 * not-registered message. Any exception, such as a null body, shows "-".
 */
package app;

import com.calnovik.general.AbsenGeofencing247;
import com.calnovik.general.model.ClsDeviceIDRegistered;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceRegisteredCallback implements Callback<ClsDeviceIDRegistered> {
    public final AbsenGeofencing247 geofencing;

    public DeviceRegisteredCallback(AbsenGeofencing247 geofencing) {
        this.geofencing = geofencing;
    }

    @Override
    public void onResponse(Call<ClsDeviceIDRegistered> call, Response<ClsDeviceIDRegistered> response) {

        try {
            // A 2xx response with a null body throws on getDeviceid() and so shows "-".
            if (response.isSuccessful()) {
                ClsDeviceIDRegistered clsDeviceIDRegistered = response.body();
                geofencing.statusView.setText("Device HP anda yang teregister adalah " + clsDeviceIDRegistered.getDeviceid());
            } else {
                geofencing.statusView.setText("Anda belum punya HP yang teregister di Sistem, Silakan Hubungi HC/IT");
            }
        } catch (Exception e) {
            geofencing.statusView.setText("-");
        }
    }

    /**
     * A transport failure leaves the status view as it was.
     */
    @Override
    public void onFailure(Call<ClsDeviceIDRegistered> call, Throwable t) {
    }
}
