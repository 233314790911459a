/*
 * Does the same registered-device lookup, but writes into the registeredDeviceText of the
 * AbsenGeofencingSubcont screen.
 */
package app;

import com.calnovik.general.AbsenGeofencingSubcont;
import com.calnovik.general.model.ClsDeviceIDRegistered;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceIdSubcontCallback implements Callback<ClsDeviceIDRegistered> {
    public final AbsenGeofencingSubcont subcont;
    public DeviceIdSubcontCallback(AbsenGeofencingSubcont subcont){
        this.subcont = subcont;
    }

    @Override
    public void onResponse(Call<ClsDeviceIDRegistered> call, Response<ClsDeviceIDRegistered> response) {
        try {
            // On success with a null body, getDeviceid throws and the catch writes a dash instead.
            if (response.isSuccessful()) {
                ClsDeviceIDRegistered modelRespon = response.body();
                subcont.registeredDeviceText.setText("Device HP anda yang teregister adalah " + modelRespon.getDeviceid());
            } else {
                subcont.registeredDeviceText.setText("Anda belum punya HP yang teregister di Sistem, Silakan Hubungi HC/IT");
            }
        } catch (Exception e) {
            subcont.registeredDeviceText.setText("-");
        }
    }
    /**
     * A network failure is ignored, so the text keeps whatever it showed before the request.
     */
    @Override
    public void onFailure(Call<ClsDeviceIDRegistered> call, Throwable t) {

    }
}
