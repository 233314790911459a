/*
 * Marker-click listener for the ElvavikTravelToday map that collapses the activity's bottom sheet
 * each time a marker is tapped.
 */
package app.elvavik.callback;

import com.calnovik.general.adro.elvavik.activity.ElvavikTravelToday;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class FilterAdapter implements com.google.android.gms.maps.GoogleMap.OnMarkerClickListener {

    public final ElvavikTravelToday travelToday;

    public FilterAdapter(ElvavikTravelToday travelToday) {
        this.travelToday = travelToday;
    }

    @Override
    public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
        travelToday.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Returning false lets the map also run its default marker handling, such as moving to the
        // marker and opening its info window.
        return false;
    }
}
