/*
 * Stores each period chosen on the Ojc activity's spinner and calls loadByPeriode for every
 * selection after the first.
 */
package pdsh.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.pdsh.activity.Ojc;

public class OjcPeriodListener implements AdapterView.OnItemSelectedListener {
    public final Ojc ojc;

    public OjcPeriodListener(Ojc activity) {
        this.ojc = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        this.ojc.periode = this.ojc.periodes.get(i);
        // The first selection only counts; later ones reload the data.
        if (this.ojc.unusedCounter > 0) {
            this.ojc.loadByPeriode();
        } else {
            // Example: the initial callback finds unusedCounter at 0 and raises it to 1 without
            // loading; every later pick calls loadByPeriode.
            this.ojc.unusedCounter++;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
