/*
 * Opens the given bottom option sheet over TaskDetailWoEllipseActivity whenever the view it is
 * attached to is clicked.
 */
package app.callback;

import android.view.View;

import com.calnovik.tma.activity.TaskDetailWoEllipseActivity;

import bottomsheet.options.BottomOptionDialog;

public class ShowOptionsClickListener implements View.OnClickListener {
    public final TaskDetailWoEllipseActivity activity;
    public final BottomOptionDialog bottomSheet;

    public ShowOptionsClickListener(TaskDetailWoEllipseActivity activity, BottomOptionDialog bottomSheet) {
        this.activity = activity;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onClick(View view) {
        // The sheet is shown through the activity's support fragment manager under the tag "Bottom
        // Option".
        bottomSheet.show(activity.getSupportFragmentManager(), "Bottom Option");
    }
}
