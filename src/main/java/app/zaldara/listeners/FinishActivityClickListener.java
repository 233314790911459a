/*
 * Click handler that ends NewBreakdownActivity with finish(), returning the user to the screen
 * below it on the back stack.
 */
package app.zaldara.listeners;

import android.view.View;

import com.calnovik.general.jiep.zaldara.activity.NewBreakdownActivity;

public class FinishActivityClickListener implements View.OnClickListener {
    public final NewBreakdownActivity activity;

    public FinishActivityClickListener(NewBreakdownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
