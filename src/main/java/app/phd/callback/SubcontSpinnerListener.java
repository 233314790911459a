/*
 * Reloads the department data of the subcontractor results screen through the activity's static
 * reloadDepartments whenever the spinner selection changes. When the selection is cleared, nothing
 * happens.
 */
package app.phd.callback;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.mtbu.phd.activity.PHDAssesmentResultSubcont;

public class SubcontSpinnerListener implements AdapterView.OnItemSelectedListener {

    private final PHDAssesmentResultSubcont subcont;

    public SubcontSpinnerListener(PHDAssesmentResultSubcont subcont) {
        this.subcont = subcont;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position and id are not passed on; only the activity reference is.
        PHDAssesmentResultSubcont.reloadDepartments(subcont);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
