/*
 * Maps a spinner position to the entry at the same index of options, so options must hold values
 * in the spinner adapter's order.
 */
package app.manpower.monitor;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.manpower_monitoring.activity.EmpCompensationPICAForm;

import java.util.List;

/** Stores the selected spinner option in the form's period field. */
public class PicaFormSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final EmpCompensationPICAForm form;
    public final List options;

    public PicaFormSpinnerListener(EmpCompensationPICAForm form, List options) {
        this.form = form;
        this.options = options;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long identifier) {
        // Only the value is stored; nothing is fetched here.
        form.periode = (String) options.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
