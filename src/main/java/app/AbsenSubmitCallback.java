/*
 * Turns the server's reply to an attendance submission into a dialog on the AbsenGeofencing247
 * screen, using the returned status and remarks. On a true status it first calls the screen's
 * static onAbsenSubmitted hook and then shows the success dialog. Every other outcome, including a
 * network failure, shows an error dialog instead.
 */
package app;

import com.calnovik.general.AbsenGeofencing247;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AbsenSubmitCallback implements Callback<ReturnValue> {
    public final AbsenGeofencing247 geofencing;

    public AbsenSubmitCallback(AbsenGeofencing247 geofencing) {
        this.geofencing = geofencing;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        geofencing.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        try {
            ReturnValue responses = response.body();

            // A null body throws here and ends in the catch, which shows the server-problem dialog
            // rather than one based on the remarks.
            if (responses.isStatus()) {
                AbsenGeofencing247.onAbsenSubmitted(geofencing);
                geofencing.showDialogIfoSuccess("Absensi Anda sudah masuk kedatabase!");
            } else {
                // Remarks are matched by lower-cased substring. The device-ID phrase is checked
                // first, so remarks that contain both phrases get the first message, and remarks
                // that match neither get the generic database message.
                if (responses.getRemarks().toLowerCase().contains("invalid deviceid")) {
                    geofencing.showDialogIfo("Gagal Absen, Anda terindikasi absensi menggunakan HP Orang lain!");
                } else if (responses.getRemarks().toLowerCase().contains("another")) {
                    geofencing.showDialogIfo("Gagal Absen, Silakan menggunakan HP yang teregister di Sistem!");
                } else {
                    geofencing.showDialogIfo("Gagal Koneksi kedatabase!");
                }
            }
        } catch (Exception er) {
            geofencing.showDialogIfo("Problem Koneksi ke server!");
        }
    }
}
