/*
 * Click handler that passes its stored FTWFollowupLRCS activity to the static submitLrcs method
 * each time its view is tapped.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.FTWFollowupLRCS;

public class FollowupClickListener implements View.OnClickListener {
    public final FTWFollowupLRCS activity;

    public FollowupClickListener(FTWFollowupLRCS lrcs) {
        activity = lrcs;
    }

    @Override
    public void onClick(View v) {
        FTWFollowupLRCS.submitLrcs(activity);
    }
}
