/*
 * Ends the captured activity on click; WoCloseCallback sets one as the Ok action of its success
 * dialog, so dismissing that dialog also closes the screen.
 */
package app.belnotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignForMekanik;

/**
 * Click listener that finishes the current activity.
 */
public class FinishClickListener implements View.OnClickListener {

    public final BelnoTixAssignForMekanik activity;

    public FinishClickListener(BelnoTixAssignForMekanik activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
