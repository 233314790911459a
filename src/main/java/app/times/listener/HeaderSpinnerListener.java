/*
 * Spinner selection handler on the input header screen. It calls loadHmAkhir each time an item is
 * selected, including the selection Android reports when the adapter is first set.
 */
package app.times.listener;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeader;

public class HeaderSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final TimesInputDataHeader timesInputDataHeader;

    public HeaderSpinnerListener(TimesInputDataHeader timesInputDataHeader) {
        this.timesInputDataHeader = timesInputDataHeader;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        this.timesInputDataHeader.loadHmAkhir();
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
