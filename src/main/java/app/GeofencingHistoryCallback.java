/*
 * Fills the check-in and check-out time and date labels of AbsenGeofencing247 from the history
 * list the server returns. Rows with direction "1" go to the check-in labels and all others to the
 * check-out labels. When several rows of one kind arrive, the last one in the list wins.
 */
package app;

import com.calnovik.general.AbsenGeofencing247;
import com.calnovik.general.model.ClsAbsenGeofencing;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeofencingHistoryCallback implements Callback<List<ClsAbsenGeofencing>> {
    public final AbsenGeofencing247 geofencing;

    public GeofencingHistoryCallback(AbsenGeofencing247 geofencing) {
        this.geofencing = geofencing;
    }

    @Override
    public void onFailure(Call<List<ClsAbsenGeofencing>> call, Throwable t) {
        geofencing.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.\n");
    }

    @Override
    public void onResponse(Call<List<ClsAbsenGeofencing>> call, Response<List<ClsAbsenGeofencing>> response) {
        try {
            List<ClsAbsenGeofencing> data = response.body();
            if (data.size() > 0) {
                for (ClsAbsenGeofencing i : data) {
                    if (i.getDirection().equals("1")) {
                        // The timestamp text is cut by position. A value laid out as yyyy-MM-dd
                        // HH:mm:ss gives characters 11 to 16 (HH:mm) as the time and 0 to 10
                        // (yyyy-MM-dd) as the date. A shorter text, a null direction or a null
                        // body throws and ends in the catch's dialog.
                        geofencing.checkinTimeText.setText(i.getcheckin().toString().substring(11, 16));
                        geofencing.checkinDateText.setText(i.getcheckin().toString().substring(0, 10));
                    } else {
                        geofencing.checkoutTimeText.setText(i.getcheckin().toString().substring(11, 16));
                        geofencing.checkoutDateText.setText(i.getcheckin().toString().substring(0, 10));
                    }
                }
            }
        } catch (Exception er) {
            geofencing.showDialogIfo("Problem Koneksi ke server!");
        }
    }
}
