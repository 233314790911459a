/*
 * Shows which phone is registered for the user on the AbsenGeofencing screen by writing one line
 * into its registeredDeviceText. A successful reply shows the returned device id and an HTTP error
 * shows the not-registered message. Any exception, such as a null body on success, leaves a single
 * dash, and a network failure changes nothing.
 */
package app;

import com.calnovik.general.AbsenGeofencing;
import com.calnovik.general.model.ClsDeviceIDRegistered;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceIdCallback implements Callback<ClsDeviceIDRegistered> {
    public final AbsenGeofencing geofencing;

    public DeviceIdCallback(AbsenGeofencing geofencing) {
        this.geofencing = geofencing;
    }

    @Override
    public void onResponse(Call<ClsDeviceIDRegistered> call, Response<ClsDeviceIDRegistered> response) {
        try {
            if (response.isSuccessful()) {
                ClsDeviceIDRegistered modelRespon = response.body();
                geofencing.registeredDeviceText.setText("Device HP anda yang teregister adalah " + modelRespon.getDeviceid());
            } else {
                geofencing.registeredDeviceText.setText("Anda belum punya HP yang teregister di Sistem, Silakan Hubungi HC/IT");
            }
        } catch (Exception e) {
            geofencing.registeredDeviceText.setText("-");
        }
    }
    @Override
    public void onFailure(Call<ClsDeviceIDRegistered> call, Throwable t) {

    }
}
