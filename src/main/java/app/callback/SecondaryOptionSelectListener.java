/*
 * Does for secondaryOptionInput what PrimaryOptionSelectListener does for the primary field: a
 * chosen entry is written in and locked, while "Others" clears the field for typing.
 */
package app.callback;

import com.calnovik.onepama.model.ClsBottomOption;
import com.calnovik.tma.activity.TaskDetailActivity;

import app.auth.account.BottomOptionDialog;
import app.caroline.listener.BottomOptionListener;

public class SecondaryOptionSelectListener implements BottomOptionListener {
    public final TaskDetailActivity activity;
    public final String[] options;

    public SecondaryOptionSelectListener(TaskDetailActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onOptionSelected(BottomOptionDialog dialog, ClsBottomOption option, int position) {
        dialog.dismiss();
        // options must match the dialog's item order, since position is used as the index with no
        // bounds check.
        String selectedOption = options[position];
        if (selectedOption.equalsIgnoreCase("Others")) {
            activity.secondaryOptionInput.setEnabled(true);
            activity.secondaryOptionInput.setFocusable(true);
            activity.secondaryOptionInput.setFocusableInTouchMode(true);
            activity.secondaryOptionInput.requestFocus();
            activity.secondaryOptionInput.setText("");
        } else {
            // A fixed choice turns off focus on the field and hides the keyboard, so the value is
            // changed through the sheet rather than by typing.
            activity.secondaryOptionInput.setText(selectedOption);
            activity.secondaryOptionInput.setFocusable(false);
            activity.secondaryOptionInput.setFocusableInTouchMode(false);
            TaskDetailActivity.hideKeyboard(activity, activity.secondaryOptionInput);
        }
    }
}
