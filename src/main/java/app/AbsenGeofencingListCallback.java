/*
 * Fills the check-in and check-out time and date labels of AbsenGeofencingSubcont from a list of
 * geofencing records. For each record, a direction of "1" writes the check-out labels and any
 * other direction writes the check-in labels. Later records in the list overwrite earlier ones
 * with the same direction. A null body or a check-in text too short to cut throws and is reported
 * as a connection problem.
 */
package app;

import com.calnovik.general.AbsenGeofencingSubcont;
import com.calnovik.general.model.ClsAbsenGeofencing;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class AbsenGeofencingListCallback implements Callback<List<ClsAbsenGeofencing>> {
    public final AbsenGeofencingSubcont subcont;

    public AbsenGeofencingListCallback(AbsenGeofencingSubcont subcont) {
        this.subcont = subcont;
    }

    @Override
    public void onResponse(Call<List<ClsAbsenGeofencing>> call, Response<List<ClsAbsenGeofencing>> response) {
        try {

            List<ClsAbsenGeofencing> list = response.body();
            // An empty list leaves all four labels as they were.
            if (list.size() > 0) {
                for (ClsAbsenGeofencing geofencing : list) {
                    if (geofencing.getDirection().equals("1")) {
                        // The text is cut by position. In the shape "yyyy-MM-dd HH:mm:ss",
                        // characters 0–9 give the date and 11–15 give the "HH:mm" time. Any text
                        // shorter than 16 characters throws into the catch.
                        subcont.outTimeText.setText(geofencing.getcheckin().toString().substring(11, 16));
                        subcont.outDateText.setText(geofencing.getcheckin().toString().substring(0, 10));
                    } else {
                        subcont.inTimeText.setText(geofencing.getcheckin().toString().substring(11, 16));
                        subcont.inDateText.setText(geofencing.getcheckin().toString().substring(0, 10));
                    }
                }
            }

        } catch (Exception e) {
            subcont.showDialogIfo("Problem Koneksi ke server!");
        }
    }

    @Override
    public void onFailure(Call<List<ClsAbsenGeofencing>> call, Throwable t) {
        // A transport failure leaves the labels untouched and only shows a dialog.
        subcont.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }


}
