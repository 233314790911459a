/*
 * Handles the period spinner on the GoSh mapping screen. It sets mapping.period and reloads
 * through GetData on every selection after the first. It uses pendingGl, a counter separate from
 * the district spinner's pendingSh.
 */
package app.flds.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.flds.activity.GoShMapping;

public class GoShMappingSecondListener implements AdapterView.OnItemSelectedListener {

    public final GoShMapping mapping;

    public GoShMappingSecondListener(GoShMapping mapping) {
        this.mapping = mapping;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // period is stored even when loading is skipped, so a reload started by the district
        // spinner uses the current period.
        this.mapping.period = this.mapping.periods.get(position);
        // The first selection only initialises the spinner and loads nothing
        if(this.mapping.pendingGl > 0) {
            this.mapping.GetData();
        }
        // The increment follows the check: the first event sees 0 and only records the period, and
        // every later one reloads.
        this.mapping.pendingGl++;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
