/*
 * Click handler that passes a press on to MapingPitSection's static submitSection, handing over
 * the activity it was built with.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.MapingPitSection;

public class PitSectionClickListener implements View.OnClickListener {
    public final MapingPitSection section;

    public PitSectionClickListener(MapingPitSection section) {
        this.section = section;
    }

    @Override
    public void onClick(View v) {
        MapingPitSection.submitSection(section);
    }
}
