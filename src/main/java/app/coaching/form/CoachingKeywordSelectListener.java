/*
 * Fills the coaching keyword id and name of one detail row from a bottom-list pick and then
 * redraws that row.
 */
package app.coaching.form;

import app.auth.account.BottomListDialog;
import com.calnovik.general.jiep.moving.activity.FormCoachingProgram2Activity;
import com.calnovik.onepama.model.ClsBottomList;

import java.util.List;

public class CoachingKeywordSelectListener implements BottomListDialog.BottomListListener {

    public final FormCoachingProgram2Activity activity;
    public final int position;

    public CoachingKeywordSelectListener(FormCoachingProgram2Activity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onList(List<ClsBottomList> data) {

    }

    @Override
    public void onItemSelect(ClsBottomList data) {
        // Field 0 is the id and field 1 is the label, so "3&Feedback" stores pid "3" and keyword
        // "Feedback". split drops trailing empty fields, so "3&" throws
        // ArrayIndexOutOfBoundsException at index 1.
        String[] selectedKeyword = data.getValue().split("&");
        activity.details.get(position).setCoaching_keyword(selectedKeyword[1]);
        activity.details.get(position).setPid_coaching_keyword(selectedKeyword[0]);
        activity.adapter.notifyItemChanged(position);
    }
}
