/*
 * Closes the unitPopup of the TimesP2HApproval given at construction whenever the view this
 * listener is attached to is clicked.
 */
package app.times.listener;

import android.view.View;

import com.calnovik.general.mtbu.times.activity.TimesP2HApproval;

public class DismissClickListener implements View.OnClickListener {
    public final TimesP2HApproval approval;

    public DismissClickListener(TimesP2HApproval approval) {
        this.approval = approval;
    }

    @Override
    public void onClick(View v) {

        approval.unitPopup.dismiss();

    }
}
