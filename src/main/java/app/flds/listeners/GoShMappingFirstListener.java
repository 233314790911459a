/*
 * Handles the district spinner on the GoSh mapping screen. The pick goes into mapping.district,
 * and GetData reloads from the second selection on. The period spinner has its own listener and
 * counter, so each spinner skips its own first event on its own.
 */
package app.flds.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.flds.activity.GoShMapping;

public class GoShMappingFirstListener implements AdapterView.OnItemSelectedListener {

    public final GoShMapping mapping;

    public GoShMappingFirstListener(GoShMapping mapping) {
        this.mapping = mapping;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // district is updated even on the skipped first call, so a later GetData, started by the
        // period spinner, already sees it.
        this.mapping.district = this.mapping.districts.get(position);
        // The first selection only initialises the spinner and loads nothing
        if(this.mapping.pendingSh > 0) {
            this.mapping.GetData();
        }
        // The counter rises after the check, so the first call sees 0 and skips the load, while
        // calls seeing 1, 2 and so on load.
        this.mapping.pendingSh++;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
