/*
 * Copies the status picked on the PDCA detail screen into statusPica, by looking up the spinner
 * position in statusOptions.
 */
package app.flds.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.general.jiep.flds.activity.PdcaShDetail;

public class PdcaShDetailListener implements AdapterView.OnItemSelectedListener {

    public final PdcaShDetail detail;

    public PdcaShDetailListener(PdcaShDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner position is used directly as an index, so statusOptions must list the items
        // in the spinner's order.
        this.detail.statusPica = this.detail.statusOptions.get(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
