/*
 * Watches location fixes for NewBreakdownActivity. While no mock location has been seen, each fix
 * writes its latitude and longitude into the activity's inputs. The first fix from a mock provider
 * also shows a dialog that cannot be cancelled and whose Ok button closes the screen.
 */
package app.zaldara.listeners;

import android.location.Location;
import android.view.View;

import com.calnovik.general.jiep.zaldara.activity.NewBreakdownActivity;
import com.calnovik.onepama.general.R;

public class FakeGpsLocationListener implements com.google.android.gms.location.LocationListener {

    public final NewBreakdownActivity activity;

    public FakeGpsLocationListener(NewBreakdownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        // dataLoaded acts as a latch: it stays false for real fixes, so they keep updating the
        // fields, and turns true on a mock fix, after which later fixes are ignored.
        if(!this.activity.dataLoaded) {
            activity.getApplicationContext();
            this.activity.dataLoaded=location.isFromMockProvider();
            if(this.activity.dataLoaded) {
                // Mock location detected: show a non-cancelable dialog that closes the screen
                com.yarolegovich.lovelydialog.LovelyStandardDialog messageDialog = new com.yarolegovich.lovelydialog.LovelyStandardDialog(this.activity, com.yarolegovich.lovelydialog.LovelyStandardDialog.ButtonLayout.HORIZONTAL);
                messageDialog.setTopColorRes(R.color.rejected);
                messageDialog.setIcon(R.drawable.temp_ic_sentiment_dissatisfied);
                messageDialog.setTitle("Info");
                messageDialog.setMessage("Maaf anda menggunakan fake GPS !\nMohon matikan fake GPS untuk menggunakan fitur ini");
                messageDialog.setCancelable(false);
                messageDialog.setPositiveButton("Ok", new FakeGpsFinishListener(this.activity));
                messageDialog.show();
            }
            // The coordinates are written even for the mock fix that raised the dialog, since this
            // runs after the check.
            this.activity.latitudeInput.setText(String.valueOf(location.getLatitude()));
            this.activity.longitudeInput.setText(String.valueOf(location.getLongitude()));
        }
    }
}
