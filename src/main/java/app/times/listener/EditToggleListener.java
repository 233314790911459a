/*
 * Switches the approval screen's unitPopup from showing a status to editing it: a click hides the
 * status text and shows the edit field in its place.
 */
package app.times.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.mtbu.times.activity.TimesP2HApproval;

public class EditToggleListener implements View.OnClickListener {
    public final TimesP2HApproval approval;
    public final TextView statusView;
    public final EditText editText;

    public EditToggleListener(TimesP2HApproval approval, TextView statusView, EditText editText) {
        this.approval = approval;
        this.statusView = statusView;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {

        statusView.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);
        // A PopupWindow only passes keyboard input to its views when it is focusable, and update()
        // applies that change to the popup already on screen.
        approval.unitPopup.setFocusable(true);
        approval.unitPopup.update();

    }
}
