/*
 * Resets a PermitDriverFragment when clicked. If the fragment was opened with a roster to edit,
 * the activity closes; otherwise the driver, date and three master fields are cleared for a new
 * entry.
 */
package app.calteren.roster;

import android.view.View;

public class PermitCancelListener implements View.OnClickListener {
    private final PermitDriverFragment fragment;

    public PermitCancelListener(PermitDriverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.roster != null) {
            fragment.getActivity().finish();
        } else {
            fragment.driverInput.getText().clear();
            fragment.dateInput.getText().clear();
            fragment.masterNrpInput.getText().clear();
            fragment.masterNameInput.getText().clear();
            fragment.masterPhoneInput.getText().clear();
        }
    }
}
