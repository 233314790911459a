/*
 * Stores each period chosen on the CnmDhSh spinner and runs refreshCounts for every selection
 * after the first.
 */
package pdsh.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.pdsh.activity.CnmDhSh;

public class CnmDhShPeriodListener implements AdapterView.OnItemSelectedListener {
    public final CnmDhSh sh;

    public CnmDhShPeriodListener(CnmDhSh activity) {
        this.sh = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        this.sh.period = this.sh.periods.get(i);
        // The first selection only counts; later ones reload the data.
        if (this.sh.syncCount > 0) {
            this.sh.refreshCounts();
        } else {
            // Example: the spinner's initial callback finds syncCount at 0 and only raises it to
            // 1; the user's next pick then refreshes the counts.
            this.sh.syncCount++;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
