/*
 * Handles a click by calling the static WosUpdatePlanPaUa.submitPlan with the activity it was
 * built with. It holds no other state.
 */
package app.wos.callback;

import android.view.View;

import com.calnovik.general.mtbu.wos.activity.WosUpdatePlanPaUa;

public class UpdatePlanClickListener implements View.OnClickListener {

    public final WosUpdatePlanPaUa activity;

    public UpdatePlanClickListener(WosUpdatePlanPaUa activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WosUpdatePlanPaUa.submitPlan(activity);
    }
}
