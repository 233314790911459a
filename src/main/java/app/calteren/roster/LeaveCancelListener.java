/*
 * Resets a LeaveDriverFragment when its OK button is pressed after a successful submission. An
 * edit of an existing roster closes the activity; a fresh entry clears the driver, both dates and
 * the three master fields so another leave can be entered.
 */
package app.calteren.roster;

import android.view.View;

public class LeaveCancelListener implements View.OnClickListener {
    private final LeaveDriverFragment fragment;

    public LeaveCancelListener(LeaveDriverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.roster != null) {
            fragment.getActivity().finish();
        } else {
            fragment.driverInput.getText().clear();
            fragment.startDateInput.getText().clear();
            fragment.endDateInput.getText().clear();
            fragment.masterNrpInput.getText().clear();
            fragment.masterNameInput.getText().clear();
            fragment.masterPhoneInput.getText().clear();
        }
    }
}
