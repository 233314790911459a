/*
 * Opens a searchable bottom list of the activity's keyword items when a row's keyword field is
 * tapped; CoachingKeywordSelectListener receives the pick for that row.
 */
package app.coaching.adapter;

import android.view.View;

import app.auth.account.BottomListDialog;
import app.coaching.form.CoachingKeywordSelectListener;
import com.calnovik.general.jiep.moving.activity.FormCoachingProgram2Activity;

public class KeywordPickClickListener implements View.OnClickListener{

    public final CoachingProgressAdapter.ViewHolder holder;
    public final CoachingProgressAdapter adapter;

    public KeywordPickClickListener(CoachingProgressAdapter adapter, CoachingProgressAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        BottomListDialog dialog = new BottomListDialog((FormCoachingProgram2Activity) adapter.context);
        dialog.title = "Pilih Kewords";
        dialog.showSearch = true;
        dialog.items = ((FormCoachingProgram2Activity) adapter.context).keywordItems;
        // The position is taken when the tap happens, so the pick goes to the row this holder
        // shows at that moment.
        dialog.listener = new CoachingKeywordSelectListener(((FormCoachingProgram2Activity) adapter.context),holder.getAdapterPosition());
        dialog.openList();
    }
}
