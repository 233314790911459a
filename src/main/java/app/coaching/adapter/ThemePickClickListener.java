/*
 * Opens a searchable bottom list of the activity's theme items when a row's theme field is tapped,
 * and hands the pick to CoachingThemeSelectListener with that row's position.
 */
package app.coaching.adapter;

import android.view.View;

import app.auth.account.BottomListDialog;
import app.coaching.form.CoachingThemeSelectListener;
import com.calnovik.general.jiep.moving.activity.FormCoachingProgram2Activity;

public class ThemePickClickListener implements View.OnClickListener{

    public final CoachingProgressAdapter.ViewHolder holder;
    public final CoachingProgressAdapter adapter;

    public ThemePickClickListener(CoachingProgressAdapter adapter, CoachingProgressAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        BottomListDialog dialog = new BottomListDialog((FormCoachingProgram2Activity) adapter.context);
        dialog.title = "Pilih Thema";
        dialog.showSearch = true;
        // The items come from FormCoachingProgram2Activity.themeItems, so the list offered is
        // whatever the activity holds at tap time.
        dialog.items = ((FormCoachingProgram2Activity) adapter.context).themeItems;
        dialog.listener = new CoachingThemeSelectListener(((FormCoachingProgram2Activity) adapter.context),holder.getAdapterPosition());
        dialog.openList();
    }
}
