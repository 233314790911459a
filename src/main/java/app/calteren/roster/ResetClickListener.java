/*
 * Handles Ok on the success dialog by either finishing the host activity or emptying the form for
 * another entry.
 */
package app.calteren.roster;

import android.view.View;

public class ResetClickListener implements View.OnClickListener {
    public final CalteRenFragment fragment;

    public ResetClickListener(CalteRenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A non-null selectedDriver finishes the activity; otherwise the driver, first date and
        // master fields are emptied.
        if(fragment.selectedDriver != null)
            fragment.getActivity().finish();
        else{
            fragment.driverView.getText().clear();
            fragment.tanggalView.getText().clear();
            fragment.nrpMasterView.getText().clear();
            fragment.namaMasterView.getText().clear();
            fragment.hpMasterView.getText().clear();
        }
    }
}
