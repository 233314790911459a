/*
 * Fills the coaching theme id and name of one detail row from a bottom-list pick and then redraws
 * that row.
 */
package app.coaching.form;

import app.auth.account.BottomListDialog;
import com.calnovik.general.jiep.moving.activity.FormCoachingProgram2Activity;
import com.calnovik.onepama.model.ClsBottomList;

import java.util.List;

public class CoachingThemeSelectListener implements BottomListDialog.BottomListListener {

    public final FormCoachingProgram2Activity activity;
    public final int position;

    public CoachingThemeSelectListener(FormCoachingProgram2Activity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onList(List<ClsBottomList> data) {

    }

    @Override
    public void onItemSelect(ClsBottomList data) {
        // The value must hold "id&name": "5&Growth" stores pid_coaching_theme "5" and
        // coaching_theme "Growth". A value with no "&" has one field and throws
        // ArrayIndexOutOfBoundsException.
        String[] selectedTheme = data.getValue().split("&");
        activity.details.get(position).setPid_coaching_theme(selectedTheme[0]);
        activity.details.get(position).setCoaching_theme(selectedTheme[1]);
        activity.adapter.notifyItemChanged(position);
    }
}
