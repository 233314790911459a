/*
 * Implementation of TrackSafetyAdapter.TrackSafetyCallback that holds a TrackSafetyActivity
 * reference; it declares no methods of its own.
 */
package app.flus.callback;

import com.calnovik.general.jiep.flus.activity.TrackSafetyActivity;

import app.flus.adapter.TrackSafetyAdapter;

public class TrackSafetyListener implements TrackSafetyAdapter.TrackSafetyCallback {

    public final TrackSafetyActivity activity;

    public TrackSafetyListener(TrackSafetyActivity activity) {
        this.activity = activity;
    }
}
