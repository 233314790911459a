/*
 * Shows the outcome of an in/out attendance submission as a dialog on the geofence activity. A
 * true status shows an exit message when absenType is "1" and a welcome message otherwise. A false
 * status maps remarks containing "invalid deviceid" or "another", ignoring case, to device-related
 * messages, and any other remark to a database-connection message. A null body, null remarks or
 * null absenType throws into the catch, which shows a server-connection message.
 */
package app.mess.callback;

import android.util.Log;

import com.calnovik.general.model.ReturnValue;
import com.calnovik.general.mtbu.mess.activity.MessExGeoInOutActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InOutResponseCallback implements Callback<ReturnValue> {
    public final MessExGeoInOutActivity activity;

    public InOutResponseCallback(MessExGeoInOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable t) {
        // Network failures show a generic system error with no detail from the throwable.
        activity.showDialogIfo("Maaf ada kendala pada sistem. " +
                "Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response) {
        try {
            ReturnValue ret = response.body();
            if (ret.isStatus()) {
                if (activity.absenType.equals("1")) {
                    activity.showDialogIfoSuccess("Silakan Keluar, Hati Hati di jalan :) !");
                } else {
                    activity.showDialogIfoSuccess("Silakan Masuk, Selamat datang kembali :) !");
                }
            } else {
                // Order matters: remarks containing both phrases get the "invalid deviceid"
                // message.
                if (ret.getRemarks().toLowerCase().contains("invalid deviceid")) {
                    activity.showDialogIfo("Gagal ! Anda terindikasi absensi menggunakan HP Orang lain!");
                } else if (ret.getRemarks().toLowerCase().contains("another")) {
                    activity.showDialogIfo("Gagal !, Silakan menggunakan HP yang teregister di Sistem!");
                } else {
                    // Unmatched remarks are logged in lower case under the tag "error" before the
                    // generic message is shown.
                    Log.i("error", ret.getRemarks().toLowerCase().toString());
                    activity.showDialogIfo("Gagal Koneksi kedatabase!");
                }
            }
        } catch (Exception ef) {
            activity.showDialogIfo("Problem Koneksi ke server!");
        }
    }
}
