/*
 * Handles a pick in a bottom option dialog for the task list. It closes the dialog, stores the
 * chosen option string as the activity's filter, shows it in the filter label and refreshes the
 * list.
 */
package app.callback;

import com.calnovik.onepama.model.ClsBottomOption;
import com.calnovik.tma.activity.TaskActivity;

import app.auth.account.BottomOptionDialog;
import app.caroline.listener.BottomOptionListener;

public class TaskOptionListener implements BottomOptionListener {

    public final String[] options;
    public final TaskActivity activity;

    public TaskOptionListener(TaskActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onOptionSelected(BottomOptionDialog dialog, ClsBottomOption option, int position) {
        dialog.dismiss();
        // position indexes the array given to the constructor, so that array must list options in
        // the same order as the dialog's entries.
        activity.selectedFilter = options[position];
        activity.filterText.setText(options[position]);
        activity.refreshList();
    }

}
