/*
 * Continues the location service after the reply to a location submission. When the server answers
 * with status true, a stored position of "0.0","0.0" triggers a request for fresh location
 * updates, and any other stored position is only logged. Both paths then run the danger-zone check
 * for the submitted location. A transport failure runs only the danger-zone check, and an HTTP
 * error or status false does nothing.
 */
package app.attendance.qr;

import android.location.Location;
import android.os.Looper;

import app.text.ViewUtils;
import com.calnovik.general.aria.mesio.activity.MesioServices;
import com.calnovik.general.model.ReturnValue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationSubmitCallback implements Callback<ReturnValue>
{
    public final MesioServices services;
    public final String token, user;
    /**
     * The location captured when the call was made; the danger-zone check uses this value, not the
     * latitude and longitude stored in services.
     */
    public final Location location;

    public LocationSubmitCallback(MesioServices services, String token, String user, Location location)
    {
        this.services = services;
        this.token = token; this.user = user; this.location = location;
    }

    @Override
    public void onResponse(Call<ReturnValue> call, Response<ReturnValue> response)
    {
        if (response.isSuccessful())
        {
            boolean status = response.body().isStatus();
            if (status)
            {
                // Both strings must equal "0.0": latitude "0.0" with longitude "115.3" takes the
                // logging branch.
                if (services.latitude.equalsIgnoreCase("0.0") && services.longitude.equalsIgnoreCase("0.0"))
                {
                    // Looper.myLooper() delivers the updates on the thread that runs this
                    // callback.
                    services.locationClient.requestLocationUpdates(services.locationRequest, services.locationCallback, Looper.myLooper());
                }
                else    {   ViewUtils.appendLogError(ViewUtils.newBuilder("Latitude : ").append(services.latitude).append("\tLongitude : "), services.longitude, "TAG_LOCATION");  }
                MesioServices.notifyIfNearDangerZone(services, location);
            }
        }
    }

    @Override
    public void onFailure(Call<ReturnValue> call, Throwable throwable) {   MesioServices.notifyIfNearDangerZone(services, location);   }
}
