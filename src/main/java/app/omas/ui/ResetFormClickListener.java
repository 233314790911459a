/*
 * Resets the OPAExceptionActionOmas form on click. It clears the nrp, nama and keterangan fields,
 * returns jamFatigueSpinner to its first entry, and calls getDataDocument only after those fields
 * are cleared.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.OPAExceptionActionOmas;

public class ResetFormClickListener implements View.OnClickListener {
    public final OPAExceptionActionOmas activity;

    public ResetFormClickListener(OPAExceptionActionOmas omas) {
        this.activity = omas;
    }

    public void onClick(View v) {
        this.activity.nrpEditText.setText("");
        this.activity.namaEditText.setText("");
        this.activity.keteranganEditText.setText("");
        this.activity.jamFatigueSpinner.setSelection(0);
        this.activity.getDataDocument();
    }
}
