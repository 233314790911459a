/*
 * Fills the competency id and name of one coaching detail row from a bottom-list pick and then
 * redraws that row.
 */
package app.coaching.form;

import app.auth.account.BottomListDialog;
import com.calnovik.general.jiep.moving.activity.FormCoachingProgram2Activity;
import com.calnovik.onepama.model.ClsBottomList;

import java.util.List;

public class CoachingCompetencySelectListener implements BottomListDialog.BottomListListener {

    public final FormCoachingProgram2Activity activity;
    /**
     * Row index into activity.details and the adapter, fixed at construction.
     */
    public final int position;

    public CoachingCompetencySelectListener(FormCoachingProgram2Activity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onList(List<ClsBottomList> data) {

    }

    @Override
    public void onItemSelect(ClsBottomList data) {
        // The value must hold "id&name": "7&Teamwork" stores pid_competency "7" and competency
        // "Teamwork". Later fields are ignored, and a value without "&" throws
        // ArrayIndexOutOfBoundsException.
        String[] competency = data.getValue().split("&");
        activity.details.get(position).setPid_competency(competency[0]);
        activity.details.get(position).setCompetency(competency[1]);
        activity.adapter.notifyItemChanged(position);
    }
}
