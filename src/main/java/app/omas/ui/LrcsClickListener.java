/*
 * Runs FTWAssignLRCS.insertTransaction on the held activity each time the view it is attached to
 * is clicked.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.FTWAssignLRCS;

public class LrcsClickListener implements View.OnClickListener {

    public final FTWAssignLRCS activity;

    public LrcsClickListener(FTWAssignLRCS lrcs) {
        this.activity = lrcs;
    }

    @Override
    public void onClick(View v) {
        FTWAssignLRCS.insertTransaction(activity);
    }

}
