/*
 * Click handler that hides a TextView, shows an EditText in its place and makes the approval
 * activity's unitPopup focusable so the field can accept typing.
 */
package app.quarotix.callback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixLKMApproval;

public class EditToggleListener implements android.view.View.OnClickListener {

    public final QuarotixLKMApproval approval;
    public final TextView view;
    public final EditText text;

    public EditToggleListener(QuarotixLKMApproval approval, TextView view, EditText text) {

        this.approval = approval;
        this.view = view;
        this.text = text;

    }

    @Override
    public void onClick(View view) {
        this.view.setVisibility(View.GONE);
        text.setVisibility(View.VISIBLE);
        approval.unitPopup.setFocusable(true);
        // A showing PopupWindow applies the new focusable flag only after update(), which lets the
        // EditText receive the keyboard.
        approval.unitPopup.update();


    }
}
