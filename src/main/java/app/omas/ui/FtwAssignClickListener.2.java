package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.FTWAssignLRCSByDate;

/**
 * Click handler that does nothing and keeps no reference to the activity.
 */
public class FtwAssignClickListener implements View.OnClickListener {

    public FtwAssignClickListener(FTWAssignLRCSByDate ftwAssignLRCSByDate) {

    }

    @Override
    public void onClick(View v) {

    }
}
