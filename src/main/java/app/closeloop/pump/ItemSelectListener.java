/*
 * Handles a pick from the location list: closes the dialog, stores the entry of meter.locations at
 * the picked index as selectedLocation, shows it, then reloads data, so locations must already be
 * filled when the list is shown.
 */
package app.closeloop.pump;

import android.content.DialogInterface;

import com.calnovik.ids.activity.PHMeter;

public class ItemSelectListener implements DialogInterface.OnClickListener {

    public final PHMeter activity;

    public ItemSelectListener(PHMeter phmeter) {
        this.activity = phmeter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        PHMeter meter = this.activity;
        meter.selectedLocation = meter.locations[which];
        meter.tvLocation.setText(meter.selectedLocation);

        PHMeter.loadData(this.activity);
    }
}
