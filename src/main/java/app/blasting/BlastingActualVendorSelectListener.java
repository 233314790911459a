/*
 * Stores the pit code and description found at the selected spinner position on the form and shows
 * the description in the pit edit box, or an empty box when it is empty.
 */
package app.blasting;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.blastmob.activity.BlastingActualForm;

public class BlastingActualVendorSelectListener implements AdapterView.OnItemSelectedListener {

    public final BlastingActualForm form;

    public BlastingActualVendorSelectListener(BlastingActualForm form) {
        this.form = form;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // pitCodes and pitNames share the spinner's indexing, and position 0 is read like any
        // other.
        form.mppitKode = form.pitCodes.get(position);
        form.mppitKeterangan = form.pitNames.get(position);
        form.pitEdit.setText(TextUtils.isEmpty(form.mppitKeterangan) ? "" : form.mppitKeterangan);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
