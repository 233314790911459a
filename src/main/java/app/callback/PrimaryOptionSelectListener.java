/*
 * Handles a pick from the primary-option bottom sheet by writing it into the activity's
 * primaryOptionInput field or, for "Others", opening that field for free typing.
 */
package app.callback;

import com.calnovik.onepama.model.ClsBottomOption;
import com.calnovik.tma.activity.TaskDetailActivity;

import app.auth.account.BottomOptionDialog;
import app.caroline.listener.BottomOptionListener;

public class PrimaryOptionSelectListener implements BottomOptionListener {

    public final TaskDetailActivity activity;
    public final String[] options;

    public PrimaryOptionSelectListener(TaskDetailActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onOptionSelected(BottomOptionDialog dialog, ClsBottomOption option, int position) {
        dialog.dismiss();
        // position indexes options directly, so options must list the same entries in the same
        // order as the dialog shows them.
        String selectedOption = options[position];
        // Matching is case-insensitive; the field is cleared and focused so the user types their
        // own value.
        if (selectedOption.equalsIgnoreCase("Others")) {
            activity.primaryOptionInput.setEnabled(true);
            activity.primaryOptionInput.setFocusable(true);
            activity.primaryOptionInput.setFocusableInTouchMode(true);
            activity.primaryOptionInput.requestFocus();
            activity.primaryOptionInput.setText("");
        } else {
            activity.primaryOptionInput.setText(selectedOption);
            activity.primaryOptionInput.setFocusable(false);
            activity.primaryOptionInput.setFocusableInTouchMode(false);
            TaskDetailActivity.hideKeyboard(activity, activity.primaryOptionInput);
        }
    }
}
