package app.ui.callback;

import app.main.auth.slider.dialog.ConfirmDialog;

import com.calnovik.new_points.activity.RevisiQcActivity;

/**
 * Removes one member after the user confirms, then refreshes the list and its visibility state.
 */
public class RevisiQcRemoveListener implements ConfirmDialog.DialogClickListener {
    public final RevisiQcActivity activity;
    public final int position;

    public RevisiQcRemoveListener(RevisiQcActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(ConfirmDialog dialog) {
        // Position is captured when the dialog is built; if the list changed meanwhile it may
        // point at another member or be out of range.
        activity.members.remove(position);
        activity.memberAdapter.notifyDataSetChanged();
        activity.updateMemberVisibility();
    }
}
