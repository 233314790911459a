/*
 * Stores the raw value of a bottom-list pick as the performance target of one detail row and
 * redraws that row.
 */
package app.coaching.form;

import app.auth.account.BottomListDialog;
import com.calnovik.general.jiep.moving.activity.FormCoachingProgram2Activity;
import com.calnovik.onepama.model.ClsBottomList;

import java.util.List;

public class CoachingPerformanceTargetListener implements BottomListDialog.BottomListListener {

    public final FormCoachingProgram2Activity activity;
    public final int position;

    public CoachingPerformanceTargetListener(FormCoachingProgram2Activity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onList(List<ClsBottomList> data) {

    }

    @Override
    public void onItemSelect(ClsBottomList data) {
        // The value is not split on "&" here, so the whole string is stored as given.
        activity.details.get(position).setPerformance_target(data.getValue());
        activity.adapter.notifyItemChanged(position);
    }
}
