/*
 * Click listener that closes the ActivityInputFollowupNonOpa it holds by calling finish on it when
 * the bound view is tapped.
 */
package app.omas.ui;

import android.view.View;

import com.calnovik.omas.activity.ActivityInputFollowupNonOpa;

public class FollowupCloseListener implements View.OnClickListener {
    public final ActivityInputFollowupNonOpa opa;

    public FollowupCloseListener(ActivityInputFollowupNonOpa opa) {
        this.opa = opa;
    }

    @Override
    public void onClick(View view) {
        opa.finish();
    }
}
