/*
 * On click, calls dismiss on the LRCS assignment screen's pg and sets its dateBackup field to the
 * string "0".
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.FTWAssignLRCSByDate;

public class ResetDateClickListener implements View.OnClickListener {
    public final FTWAssignLRCSByDate activity;

    public ResetDateClickListener(FTWAssignLRCSByDate act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.pg.dismiss();
        activity.dateBackup = "0";
    }
}
