/*
 * Copies the status option at the selected spinner position into the CnmDhShForm's cnmStatus
 * field.
 */
package pdsh.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.pdsh.activity.CnmDhShForm;

public class CnmDhShItemListener implements AdapterView.OnItemSelectedListener {
    public final CnmDhShForm form;

    public CnmDhShItemListener(CnmDhShForm form2) {
        this.form = form2;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Position i indexes statusOptions directly, so that list must match the order of the
        // spinner's adapter.
        this.form.cnmStatus = this.form.statusOptions.get(i);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
