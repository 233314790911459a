/*
 * Copies the GL NRP and name found at the chosen spinner position from the form's parallel lists
 * into the form's fields, then shows them in the two matching edit boxes.
 */
package app.blasting;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.blastmob.activity.BlastingActualForm;

public class BlastingActualDualSelectListener implements AdapterView.OnItemSelectedListener {

    public final BlastingActualForm form;

    public BlastingActualDualSelectListener(BlastingActualForm form) {
        this.form = form;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // glNrps and glNames are read at the same position, so both lists must match the spinner's
        // items in length and order.
        form.glNrp = form.glNrps.get(position);
        form.glName = form.glNames.get(position);
        form.nrpGlEdit.setText(TextUtils.isEmpty(form.glNrp) ? "" : form.glNrp);
        form.namaGlEdit.setText(TextUtils.isEmpty(form.glName) ? "" : form.glName);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
