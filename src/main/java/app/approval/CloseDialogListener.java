/*
 * Dialog button handler that first dismisses the dialog and then finishes MidYearActivity, so the
 * button leaves the screen entirely.
 */
package app.approval;

import android.content.DialogInterface;

import com.calnovik.general.jiep.kpi_online.activity.MidYearActivity;

public class CloseDialogListener implements DialogInterface.OnClickListener {

    public final MidYearActivity activity;

    public CloseDialogListener(MidYearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.finish();
    }
}
