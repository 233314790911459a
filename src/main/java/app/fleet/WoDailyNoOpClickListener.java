/*
 * Click listener that ignores every click; ClearFleetClickListener uses it for its Ok button, and
 * the activity passed in is not kept.
 */
package app.fleet;

import android.view.View;

import com.calnovik.general.mtbu.fpt.activity.FPTCreateWODaily;

public class WoDailyNoOpClickListener implements View.OnClickListener {

    public WoDailyNoOpClickListener(FPTCreateWODaily daily) {
    }

    @Override
    public void onClick(View view) {
        //do nothing
    }
}
