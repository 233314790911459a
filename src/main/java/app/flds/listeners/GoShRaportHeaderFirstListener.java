/*
 * Handles the district spinner on the GoSh report header screen. It sets header.district and calls
 * GetData for every selection after the first. The period spinner keeps a separate counter,
 * loadStateJ.
 */
package app.flds.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.flds.activity.GoShRaportGLHeader;

public class GoShRaportHeaderFirstListener implements AdapterView.OnItemSelectedListener {

    public final GoShRaportGLHeader header;

    public GoShRaportHeaderFirstListener(GoShRaportGLHeader header) {
        this.header = header;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // district is updated even on the skipped first event, so a GetData started by the period
        // spinner sees the current district.
        this.header.district = this.header.districts.get(position);
        // The first selection only initialises the spinner and loads nothing
        if(this.header.loadStateI > 0) {
            this.header.GetData();
        }
        // The counter is raised after the check, so only the first event, which sees 0, skips the
        // load.
        this.header.loadStateI++;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
