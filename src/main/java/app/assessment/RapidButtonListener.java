/*
 * Forwards a click on the attached view to the rapid screen's submitAbsen, ignoring which view was
 * clicked.
 */
package app.assessment;

import android.view.View;

import com.calnovik.tangrat.activity.TangratRapid;

public class RapidButtonListener implements View.OnClickListener {
    public final TangratRapid activity;

    public RapidButtonListener(TangratRapid activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitAbsen();
    }
}
