/*
 * Forwards a click to the static updatePlanWhIbs of WosUpdatePlanIBS, passing the instance given
 * to the constructor; the clicked view is not used.
 */
package app.wos.callback;

import android.view.View;

import com.calnovik.general.mtbu.wos.activity.WosUpdatePlanIBS;

public class WosUpdatePlanClickListener implements View.OnClickListener {
    public final WosUpdatePlanIBS updatePlanIbs;

    public WosUpdatePlanClickListener(WosUpdatePlanIBS updatePlanIbs) {
        this.updatePlanIbs = updatePlanIbs;
    }

    @Override
    public void onClick(View view) {
        WosUpdatePlanIBS.updatePlanWhIbs(updatePlanIbs);
    }
}
