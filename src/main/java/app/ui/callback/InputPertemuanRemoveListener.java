/*
 * Confirm action for removing one member from InputPertemuanNextActivity's selectedMembers. On
 * click it unmarks the member at the captured position, removes it, then refreshes the adapter and
 * the member section's visibility.
 */
package app.ui.callback;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.calnovik.new_points.activity.InputPertemuanNextActivity;

public class InputPertemuanRemoveListener implements SweetAlertDialog.OnSweetClickListener {
    public final InputPertemuanNextActivity activity;
    public final int position;

    public InputPertemuanRemoveListener(InputPertemuanNextActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        // The member is unmarked before removal because, once it is removed, position refers to a
        // different entry or to one past the end.
        activity.selectedMembers.get(position).setSelected(false);
        activity.selectedMembers.remove(position);
        activity.memberAdapter.notifyDataSetChanged();
        // updateMemberVisibility runs after removal so it sees the shortened list, including when
        // it is now empty.
        activity.updateMemberVisibility();
    }
}
