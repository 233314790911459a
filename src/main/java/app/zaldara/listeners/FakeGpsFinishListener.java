/*
 * Closes NewBreakdownActivity when clicked. It is the Ok button of the mock-location dialog from
 * FakeGpsLocationListener, so confirming that dialog leaves the screen.
 */
package app.zaldara.listeners;

import android.view.View;

import com.calnovik.general.jiep.zaldara.activity.NewBreakdownActivity;

public class FakeGpsFinishListener implements View.OnClickListener {

    public final NewBreakdownActivity activity;

    public FakeGpsFinishListener(NewBreakdownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
