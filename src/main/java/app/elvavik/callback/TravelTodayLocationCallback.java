/*
 * Applies the latest unit location to the travel-today map screen. A non-null body stores the
 * longitude and latitude on the screen, shows them as text and moves the map, with the content
 * layout shown and no-data hidden. A null body shows the no-data layout instead. An HTTP error
 * status or a network failure shows the error layout.
 */
package app.elvavik.callback;

import android.view.View;

import com.calnovik.general.adro.elvavik.activity.ElvavikTravelToday;
import com.calnovik.general.adro.elvavik.model.ClsElvavikUnitLocation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TravelTodayLocationCallback implements Callback<ClsElvavikUnitLocation> {

    public final ElvavikTravelToday today;
    public TravelTodayLocationCallback(ElvavikTravelToday today) {
        this.today = today;
    }

    @Override
    public void onResponse(Call<ClsElvavikUnitLocation> call, Response<ClsElvavikUnitLocation> response) {
        if (response.isSuccessful()) {
            ClsElvavikUnitLocation locationDetail = response.body();

            if (locationDetail != null) {

                today.longitude = locationDetail.getLongitude();
                today.latitude  = locationDetail.getLatitude();

                // Latitude comes first, so latitude -1.2 and longitude 116.8 give the text "-1.2 -
                // 116.8".
                today.locationText.setText(String.format("%s - %s", today.latitude, today.longitude)); // latest location lat long

                // A selectedIndex of 0 marks the first fix: the camera jumps to it once and
                // selectedIndex becomes 1, so later replies go through moveMap.
                if (today.selectedIndex == 0) {
                    today.moveMapCameraToLocation(locationDetail);
                    today.selectedIndex = 1;
                } else {
                    today.moveMap(locationDetail);
                }

                today.loadingLayout.setVisibility(View.GONE);
                today.contentLayout.setVisibility(View.VISIBLE);
                today.noDataLayout.setVisibility(View.GONE);
            } else {
                // Content is hidden on no data so that an earlier location's view does not linger
                // beside the no-data layout.
                today.loadingLayout.setVisibility(View.GONE);
                today.contentLayout.setVisibility(View.GONE);
                today.noDataLayout.setVisibility(View.VISIBLE);
            }
        } else {
            today.loadingLayout.setVisibility(View.GONE);
            today.errorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(Call<ClsElvavikUnitLocation> call, Throwable t) {
        today.loadingLayout.setVisibility(View.GONE);
        today.errorLayout.setVisibility(View.VISIBLE);
    }
}
