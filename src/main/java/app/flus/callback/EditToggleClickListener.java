/*
 * Click handler that replaces a status label with an editable field inside the popup window that
 * InputCoachingSafetyActivity is already showing.
 */
package app.flus.callback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.jiep.flus.activity.InputCoachingSafetyActivity;

public class EditToggleClickListener implements View.OnClickListener {

    public final InputCoachingSafetyActivity activity;
    public final TextView statusView;
    public final EditText editText;

    public EditToggleClickListener(InputCoachingSafetyActivity activity, TextView statusView, EditText editText) {
        this.activity = activity;
        this.statusView = statusView;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        statusView.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);
        // The popup is made focusable and then update() applies the change to the window already
        // on screen. Without this, the EditText just revealed could not take keyboard input.
        activity.popupWindow.setFocusable(true);
        activity.popupWindow.update();
    }
}
