package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.FTWAssignLRCSByDate;

/**
 * The Ok of the info dialog after the day's LRCS GLs were assigned: closes the assign form.
 */
public class AssignDateOkListener implements View.OnClickListener {
    public final FTWAssignLRCSByDate activity;

    public AssignDateOkListener(FTWAssignLRCSByDate activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
