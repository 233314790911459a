/*
 * Confirm action that removes the member at the captured position from RevisiQcActivity's
 * clsEmployees_member list. It then redraws the member adapter and updates member visibility.
 */
package app.ui.callback;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.calnovik.new_points.activity.RevisiQcActivity;

public class RevisiQcRemoveListener implements SweetAlertDialog.OnSweetClickListener {
    public final RevisiQcActivity activity;
    public final int position;

    public RevisiQcRemoveListener(RevisiQcActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        // Removal is by int index, so position must still match the list at the moment the dialog
        // is clicked.
        activity.clsEmployees_member.remove(position);
        activity.memberAdapter.notifyDataSetChanged();
        // Called after the removal so it sees the updated list, including an empty one.
        activity.updateMemberVisibility();
    }
}
