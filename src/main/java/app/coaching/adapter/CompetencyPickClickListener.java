/*
 * Opens a searchable bottom list of the activity's competency items when a row's competency field
 * is tapped, and hands the choice to CoachingCompetencySelectListener for that row.
 */
package app.coaching.adapter;

import android.view.View;

import app.auth.account.BottomListDialog;
import app.coaching.form.CoachingCompetencySelectListener;
import com.calnovik.general.jiep.moving.activity.FormCoachingProgram2Activity;

public class CompetencyPickClickListener implements View.OnClickListener{

    public final CoachingProgressAdapter.ViewHolder holder;
    public final CoachingProgressAdapter adapter;

    public CompetencyPickClickListener(CoachingProgressAdapter adapter, CoachingProgressAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        BottomListDialog dialog = new BottomListDialog((FormCoachingProgram2Activity) adapter.context);
        dialog.title = "Pilih Kompetensi";
        dialog.showSearch = true;
        dialog.items = ((FormCoachingProgram2Activity) adapter.context).competencyItems;
        // The position is read at tap time, so the selection goes to the row this holder shows
        // now, even after recycling.
        dialog.listener = new CoachingCompetencySelectListener(((FormCoachingProgram2Activity) adapter.context),holder.getAdapterPosition());
        dialog.openList();
    }
}
