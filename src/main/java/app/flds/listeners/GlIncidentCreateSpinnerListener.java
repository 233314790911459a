/*
 * Keeps the incident create screen's status in step with its status spinner: each pick copies the
 * matching statusList entry into cnmStatus, where later code reads it.
 */
package app.flds.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.flds.activity.CnmGLIncidentCreate;

public class GlIncidentCreateSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final CnmGLIncidentCreate create;

    public GlIncidentCreateSpinnerListener(CnmGLIncidentCreate create) {
        this.create = create;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes statusList directly, so the spinner's items must be in the same
        // order as that list.
        this.create.cnmStatus = this.create.statusList.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
