/*
 * Click handler on the approval form that hides a label, shows its edit field in its place and
 * makes the form's popup window focusable.
 */
package app.quarotix.callback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixFormApproveWoMechanic;

public class MechanicEditToggleListener implements View.OnClickListener {
    public final QuarotixFormApproveWoMechanic mechanic;
    public final TextView label;
    public final EditText input;

    public MechanicEditToggleListener(QuarotixFormApproveWoMechanic mechanic, TextView label, EditText input) {
        this.mechanic = mechanic;
        this.label = label;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        label.setVisibility(View.GONE);
        input.setVisibility(View.VISIBLE);
        // A PopupWindow has to be focusable for its EditText to take keyboard input, and update()
        // applies the flag to a popup that is already showing.
        mechanic.popupWindow.setFocusable(true);
        mechanic.popupWindow.update();
    }
}
