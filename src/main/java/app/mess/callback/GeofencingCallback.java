/*
 * Receives the user's geofencing records, which CheckinAreaCallback requests after the check-in
 * areas load. A failed call shows the system-error dialog through the activity.
 */
package app.mess.callback;

import com.calnovik.general.model.ClsAbsenGeofencing;
import com.calnovik.general.mtbu.mess.activity.MessExGeoInOutCutiActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeofencingCallback implements Callback<List<ClsAbsenGeofencing>> {

    private final MessExGeoInOutCutiActivity activity;

    public GeofencingCallback(MessExGeoInOutCutiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<List<ClsAbsenGeofencing>> call, Throwable t) {
        activity.showDialogIfo("Maaf ada kendala pada sistem. Silahkan coba kembali nanti atau hubungi IT untuk bantuan lebih lanjut.!");
    }

    @Override
    public void onResponse(Call<List<ClsAbsenGeofencing>> call, Response<List<ClsAbsenGeofencing>> response) {

        try {

            // A null body throws a NullPointerException at size(), and the catch turns it into the
            // connection-problem dialog.
            List<ClsAbsenGeofencing> ClsAbsenGeofencingList = response.body();

            if(ClsAbsenGeofencingList.size() > 0){

                for (ClsAbsenGeofencing clsAbsenGeofencing : ClsAbsenGeofencingList){

                    // The comparison result is not kept, so the loop changes no state. A record
                    // with a null direction throws and reaches the same catch.
                    clsAbsenGeofencing.getDirection().equals("1");

                }

            }

        } catch (Exception e) {
            activity.showDialogIfo("Problem Koneksi ke server!");
        }

    }
}
