/*
 * Handles the server's answer to a geofenced check-in and turns it into one dialog for the user.
 * The progress dialog is dismissed first, so it closes on every path. A true status records the
 * attendance locally through AbsenGeofencing.submitAbsen and then shows the success dialog. A
 * false status is matched against the remarks text to pick one of several failure messages. A
 * missing body or missing remarks throws and ends in the catch, which shows a connection-problem
 * message.
 */
package app;

import android.app.ProgressDialog;

import com.calnovik.general.AbsenGeofencing;
import com.calnovik.general.model.ReturnValue;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AbsenCheckinCallback implements Callback<ReturnValue> {
    public final AbsenGeofencing geofencing;
    public final ProgressDialog progressDialog;

    public AbsenCheckinCallback(AbsenGeofencing geofencing, ProgressDialog progressDialog) {
        this.geofencing = geofencing;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        progressDialog.dismiss();
        try {
            ReturnValue value = response.body();
            // A null body throws here and is caught below, so it never reaches the remarks checks.
            if (value.isStatus()) {
                // The local submit runs before the success dialog is shown, so the record exists
                // by the time the user sees it.
                AbsenGeofencing.submitAbsen(geofencing);
                geofencing.showDialogIfoSuccess("Absensi Anda sudah masuk kedatabase!");
            } else if (value.getRemarks().toLowerCase().contains("invalid deviceid")) {
                geofencing.showDialogIfo("Gagal Absen, Anda terindikasi absensi menggunakan HP Orang lain!");
            } else if (value.getRemarks().toLowerCase().contains("another")) {
                geofencing.showDialogIfo("Gagal Absen, Silakan menggunakan HP yang teregister di Sistem!");
            } else {
                geofencing.showDialogIfo("Gagal Koneksi kedatabase!");
            }

        } catch (Exception e) {
            // A null body, null remarks or any exception thrown by the calls above lands here.
            geofencing.showDialogIfo("Problem Koneksi ke server!");
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        progressDialog.dismiss();
        // A transport failure gets its own generic message, separate from the catch in onResponse.
        geofencing.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
    }
}
