/*
 * Lets the user pick a performance target for one coaching-program row from a searchable bottom
 * list. The options come from the host FormCoachingProgram2Activity's performanceItems. The row
 * index is handed straight to the selection listener rather than stored on the activity.
 */
package app.coaching.adapter;

import android.view.View;

import app.auth.account.BottomListDialog;
import app.coaching.form.CoachingPerformanceTargetListener;
import com.calnovik.general.jiep.moving.activity.FormCoachingProgram2Activity;

public class CoachingPerformanceTargetPickerListener implements View.OnClickListener {

    public final CoachingProgressAdapter adapter;
    public final CoachingProgressAdapter.ViewHolder holder;

    public CoachingPerformanceTargetPickerListener(CoachingProgressAdapter adapter, CoachingProgressAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // adapter.context must be a FormCoachingProgram2Activity for this cast to succeed.
        FormCoachingProgram2Activity activity = (FormCoachingProgram2Activity) adapter.context;
        int adapterPosition = holder.getAdapterPosition();
        BottomListDialog dialog = new BottomListDialog(activity);
        dialog.title = "Pilih Performance Target";
        dialog.showSearch = true;
        dialog.items = activity.performanceItems;
        // This is the imported app.coaching.form.CoachingPerformanceTargetListener, not the
        // same-named click listener in this package. It takes the row index read at click time.
        dialog.listener = new CoachingPerformanceTargetListener(activity, adapterPosition);
        dialog.openList();
    }
}
