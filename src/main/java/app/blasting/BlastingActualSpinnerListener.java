/*
 * Applies an IUP spinner choice to the blasting actual form, then reloads its vendors.
 */
package app.blasting;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.calnovik.blastmob.activity.BlastingActualForm;

public class BlastingActualSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final BlastingActualForm form;

    public BlastingActualSpinnerListener(BlastingActualForm form) {
        this.form = form;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the parallel iupCodes and iupNames lists, which must line up with
        // the spinner entries.
        form.iupCode = form.iupCodes.get(position);
        form.iupName = form.iupNames.get(position);

        form.iupEdit.setText(TextUtils.isEmpty(form.iupName) ? "" : form.iupName);
        // Code and name are set first, so the form holds the new selection when vendors load.
        BlastingActualForm.loadVendors(form);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
