package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.FTWAssignLRCS;

/**
 * The button of the info dialog after the LRCS GLs were assigned: closes the assign form.
 */
public class AssignSuccessClickListener implements View.OnClickListener {
    public final FTWAssignLRCS activity;

    public AssignSuccessClickListener(FTWAssignLRCS activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
