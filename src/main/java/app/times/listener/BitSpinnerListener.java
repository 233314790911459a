/*
 * Spinner selection handler that makes the monitoring screen reload its drill detail whenever an
 * item is picked.
 */
package app.times.listener;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.mtbu.times.activity.TimesMonitoringBit;

public class BitSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final TimesMonitoringBit timesMonitoringBit;

    public BitSpinnerListener(TimesMonitoringBit timesMonitoringBit) {
        this.timesMonitoringBit = timesMonitoringBit;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        this.timesMonitoringBit.loadDrillDetail();
    }

    /**
     * Clearing the selection triggers no reload, so the last loaded detail stays shown.
     */
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
