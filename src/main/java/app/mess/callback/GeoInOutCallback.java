/*
 * Reports the result of a geofenced check-in or check-out to MessExGeoInOutCutiActivity. A true
 * status shows a success message chosen by the activity's direction: "1" gives the leaving text
 * and any other value the entering text. A false status maps the remarks to one of three error
 * messages, and a failed call shows the system-error message.
 */
package app.mess.callback;

import android.util.Log;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.mess.activity.MessExGeoInOutCutiActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeoInOutCallback implements Callback<ReturnValue> {

    private final MessExGeoInOutCutiActivity activity;

    public GeoInOutCallback(MessExGeoInOutCutiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {

        try {
            // A null body, a null direction or null remarks throws a NullPointerException inside
            // the try, which ends in the generic connection message below.
            ReturnValue body = response.body();
            if (body.isStatus()) {
                if (activity.direction.equals("1")) {

                    activity.showDialogIfoSuccess("Silakan Keluar, Hati Hati di jalan :) !");

                } else {

                    activity.showDialogIfoSuccess("Silakan Masuk, Selamat datang kembali :) !");
                }
            } else {
                // Matching ignores case and is checked in order. Remarks of "Invalid DeviceID"
                // take this branch, and remarks that contain both phrases also land here, never in
                // the "another" branch.
                if (body.getRemarks().toLowerCase().contains("invalid deviceid")) {
                    activity.showDialogIfo("Gagal ! Anda terindikasi absensi menggunakan HP Orang lain!");


                } else {
                    if (body.getRemarks().toLowerCase().contains("another")) {
                        activity.showDialogIfo("Gagal !, Silakan menggunakan HP yang teregister di Sistem!");

                    } else {
                        // Only remarks that match neither phrase are logged, lowercased, under the
                        // tag "error" before the database message is shown.
                        Log.i("error", body.getRemarks().toLowerCase().toString());
                        activity.showDialogIfo("Gagal Koneksi kedatabase!");

                    }


                }
            }
        } catch (Exception e) {
            activity.showDialogIfo("Problem Koneksi ke server!");
        }

    }
}
