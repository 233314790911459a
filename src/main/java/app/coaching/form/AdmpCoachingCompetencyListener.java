/*
 * Applies a competency picked in a bottom-list dialog to the detail row at the activity's
 * indextemp, keeps the raw value in competencyValue and redraws that row.
 */
package app.coaching.form;

import app.auth.account.BottomListDialog;
import com.calnovik.general.jiep.moving.activity.FormAdmpCoachingActivity;
import com.calnovik.onepama.model.ClsBottomList;

import java.util.List;

public class AdmpCoachingCompetencyListener implements BottomListDialog.BottomListListener {

    public final FormAdmpCoachingActivity activity;

    public AdmpCoachingCompetencyListener(FormAdmpCoachingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onList(List<ClsBottomList> data) {

    }

    @Override
    public void onItemSelect(ClsBottomList data) {
        // The value is split on "&" and needs at least five fields: "a&b&c&d&e" sets the row's
        // competency to "e", and fewer fields throw ArrayIndexOutOfBoundsException.
        activity.competencyValue = data.getValue();
        String[] pid_Competency = activity.competencyValue.split("&");
        activity.details.get(activity.indextemp).setcOMPETENCY(pid_Competency[4]);
        activity.adapter.notifyItemChanged(activity.indextemp);
    }
}
