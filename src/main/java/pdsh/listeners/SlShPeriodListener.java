/*
 * Stores each period chosen on the SlSh spinner and calls loadSummary for every selection after
 * the first.
 */
package pdsh.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.pdsh.activity.SlSh;

public class SlShPeriodListener implements AdapterView.OnItemSelectedListener {
    public final SlSh sh;

    public SlShPeriodListener(SlSh activity) {
        this.sh = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        this.sh.period = this.sh.periods.get(i);
        // The first selection only counts; later ones reload the data.
        if (this.sh.initCount > 0) {
            this.sh.loadSummary();
        } else {
            // Example: the initial callback finds initCount at 0 and raises it to 1 without
            // loading; every later pick calls loadSummary.
            this.sh.initCount++;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
