/*
 * Copies the blaster NRP and name found at the selected spinner position into the form's fields
 * and shows them in the NRP and name edit boxes, or an empty box when a value is empty.
 */
package app.blasting;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.blastmob.activity.BlastingActualForm;

public class BlastingActualPairSelectListener implements AdapterView.OnItemSelectedListener {

    public final BlastingActualForm form;

    public BlastingActualPairSelectListener(BlastingActualForm form) {
        this.form = form;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // No position is skipped here, so position 0 is read like any other. blasterNrps and
        // blasterNames must each hold one entry per spinner item.
        form.blasterNrp = form.blasterNrps.get(position);
        form.blasterName = form.blasterNames.get(position);
        form.nrpBlasterEdit.setText(TextUtils.isEmpty(form.blasterNrp) ? "" : form.blasterNrp);
        form.namaBlasterEdit.setText(TextUtils.isEmpty(form.blasterName) ? "" : form.blasterName);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
