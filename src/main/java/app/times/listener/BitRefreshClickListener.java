/*
 * Click handler that reloads the drill detail on the monitoring screen by calling its
 * loadDrillDetail each time the bound view is tapped.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesMonitoringBit;

public class BitRefreshClickListener implements View.OnClickListener {
    public final TimesMonitoringBit timesMonitoringBit;

    public BitRefreshClickListener(TimesMonitoringBit timesMonitoringBit) {
        this.timesMonitoringBit = timesMonitoringBit;
    }

    public void onClick(View view) {
        this.timesMonitoringBit.loadDrillDetail();
    }
}
