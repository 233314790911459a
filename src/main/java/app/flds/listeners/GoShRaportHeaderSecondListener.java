/*
 * Handles the period spinner on the GoSh report header screen. It sets header.period and calls
 * GetData on every selection after the first, counted in loadStateJ, separate from the district
 * spinner's loadStateI.
 */
package app.flds.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.flds.activity.GoShRaportGLHeader;

public class GoShRaportHeaderSecondListener implements AdapterView.OnItemSelectedListener {

    public final GoShRaportGLHeader header;

    public GoShRaportHeaderSecondListener(GoShRaportGLHeader header) {
        this.header = header;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // period is kept even when loading is skipped, so a load started by the district spinner
        // sees it.
        this.header.period = this.header.periods.get(position);
        // The first selection only initialises the spinner and loads nothing
        if(this.header.loadStateJ > 0) {
            this.header.GetData();
        }
        // The increment after the check means the first event sees 0 and does not load; later
        // events see 1 or more and do.
        this.header.loadStateJ++;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
