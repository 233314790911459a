/*
 * Opens the list for a tapped location row by passing that row's text to gotoList on the tracking
 * activity's static instance.
 */
package app.distro.adapter2;

import android.view.View;

import com.calnovik.onepama.jiep.distro.activity.LocationTrackingTyreActivity;

public class LocationClickListener implements View.OnClickListener {

    public final LocationAdapter adapter;
    public final int position;

    public LocationClickListener(LocationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        LocationTrackingTyreActivity.instance.gotoList(adapter.items.get(position).getText());
    }
}
