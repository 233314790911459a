/*
 * Click handler that closes the FTWFollowupLRCS activity it was given by calling finish() on it
 * when its view is tapped.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.FTWFollowupLRCS;

public class FollowupFinishListener implements View.OnClickListener {
    public final FTWFollowupLRCS activity;

    public FollowupFinishListener(FTWFollowupLRCS lrcs) {
        activity = lrcs;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
