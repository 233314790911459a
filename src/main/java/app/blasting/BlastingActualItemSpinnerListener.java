/*
 * Records the vendor picked in a spinner on the form, then reloads the form's item spinner for the
 * form's current iupCode and that vendor code.
 */
package app.blasting;

import android.view.View;
import android.widget.AdapterView;

import com.calnovik.blastmob.activity.BlastingActualForm;

public class BlastingActualItemSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final BlastingActualForm form;

    public BlastingActualItemSpinnerListener(BlastingActualForm form) {
        this.form = form;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
        // Position 0 counts as no vendor, so both fields become empty strings. loadItemSpinner
        // still runs, with an empty vendor code. The lists are only read from index 1 up.
        if (position > 0) {
            form.vendorCode = form.vendorCodes.get(position);
            form.vendorName = form.vendorNames.get(position);
        } else {
            form.vendorCode = "";
            form.vendorName = "";
        }

        final String location = form.iupCode;
        final String vendor = form.vendorCode;
        form.loadItemSpinner(location, vendor);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
