/*
 * Handles the server reply to a breakdown alert and then runs the danger-location check on the
 * AlertBreakdownServices it was built with. A successful reply whose body status is true either
 * starts location updates or logs the coordinates stored in this callback, then runs the check. A
 * network failure goes straight to the danger-location check. An unsuccessful reply or a false
 * status does nothing at all.
 */
package app.omas.ui;

import android.location.Location;
import android.os.Looper;

import app.text.ViewUtils;

import com.calnovik.omas.activity.AlertBreakdownServices;
import com.calnovik.omas.model.ReturnValueOmas;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlertBreakdownLocationCallback implements Callback<ReturnValueOmas> {
    public final AlertBreakdownServices services;
    public final String latitude;
    public final String longitude;
    public final Location location;

    public AlertBreakdownLocationCallback(AlertBreakdownServices alertBreakdownServices, String latitude, String longitude, Location location) {
        this.services = alertBreakdownServices;
        this.latitude = latitude;
        this.longitude = longitude;
        this.location = location;
    }

    @Override
    public void onResponse(Call<ReturnValueOmas> call, Response<ReturnValueOmas> response) {
        if (response.isSuccessful() && response.body().isStatus()) {
            // The test reads the service's own latitude and longitude strings, not this callback's
            // fields. Only the text "0.0" for both, in any letter case, starts location updates,
            // and they run on the looper of the thread executing this callback.
            if (this.services.latitude.equalsIgnoreCase("0.0") && this.services.longitude.equalsIgnoreCase("0.0")) {
                AlertBreakdownServices alertBreakdownServices = this.services;
                alertBreakdownServices.locationClient.requestLocationUpdates(alertBreakdownServices.locationRequest, alertBreakdownServices.locationCallback, Looper.myLooper());
            } else {
                ViewUtils.appendAndLog(ViewUtils.newBuilder("Latitude : ")
                        .append(this.latitude).append("\tLongitude : "),
                        this.longitude, "TAG_LOCATION");
            }
            AlertBreakdownServices.notifyIfNearDangerLocation(this.services, this.location);
        }
    }

    @Override
    public void onFailure(Call<ReturnValueOmas> call, Throwable throwable) {
        AlertBreakdownServices.notifyIfNearDangerLocation(this.services, this.location);
    }
}
