/*
 * Reacts to a choice in the reason bottom sheet. "OTHERS" unlocks the remarks field for free
 * typing. Any other choice writes its option text into that field and makes it non-focusable.
 */
package app.callback;

import com.calnovik.onepama.model.ClsBottomOption;
import com.calnovik.tma.activity.TaskDetailActivity;

import app.auth.account.BottomOptionDialog;

import app.caroline.listener.BottomOptionListener;

public class ReasonOptionSelectListener implements BottomOptionListener {
    public final TaskDetailActivity activity;
    /**
     * Looked up by the dialog's position, so this array must list the reasons in the order the
     * dialog shows them.
     */
    public final String[] options;

    public ReasonOptionSelectListener(TaskDetailActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onOptionSelected(BottomOptionDialog dialog, ClsBottomOption option, int position) {
        dialog.dismiss();
        // The match ignores case, so "Others" or "others" also unlocks the field.
        if (options[position].equalsIgnoreCase("OTHERS")) {
            activity.remarksTygl.setEnabled(true);
            activity.remarksTygl.setFocusable(true);
            activity.remarksTygl.setFocusableInTouchMode(true);
            activity.remarksTygl.requestFocus();
            // Cleared so a reason picked earlier is not left behind as the typed remark.
            activity.remarksTygl.setText("");
        } else {
            activity.remarksTygl.setText(options[position]);
            activity.remarksTygl.setFocusable(false);
            activity.remarksTygl.setFocusableInTouchMode(false);
            // The field is no longer focusable, so any open keyboard is closed as well.
            TaskDetailActivity.hideKeyboard(activity, activity.remarksTygl);
        }
    }
}
