package app;

import com.calnovik.general.AbsenGeofencing247;
import com.calnovik.general.model.ClsAbsenGeofencing;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to the confirmed Absen IN/OUT's first call, the caller's check-ins (FPT/GetCheckinByNrpAzure, which
 * AbsenInConfirmClickListener sends as its checkIn): the check-in and check-out times shown are brought up to date, then
 * the attendance is checked against the server (AbsenGeofencingCallback) before it is sent. A refused or failed call
 * stops there.
 */
public class AbsenCallback implements Callback<List<ClsAbsenGeofencing>> {
    public final AbsenGeofencing247 geofencing;

    public AbsenCallback(AbsenGeofencing247 geofencing) {
        this.geofencing = geofencing;
    }

    @Override
    public void onResponse(Call<List<ClsAbsenGeofencing>> call, Response<List<ClsAbsenGeofencing>> response) {
        if (!response.isSuccessful() || response.body() == null) {
            geofencing.showDialogIfo("Problem Koneksi ke server!");
            return;
        }
        geofencing.showCheckins(response.body());
        geofencing.validateAbsen();
    }

    @Override
    public void onFailure(Call<List<ClsAbsenGeofencing>> call, Throwable t) {
        geofencing.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }
}
