/*
 * Switches a popup field from its read-only label to its editable text box when clicked.
 */
package app.omas.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.omas.activity.PreApprovalMaintenanceOmas;

public class ToggleEditListener implements View.OnClickListener {
    public final PreApprovalMaintenanceOmas omas;
    public final TextView view;
    public final EditText text;

    public ToggleEditListener(PreApprovalMaintenanceOmas omas, TextView view, EditText text) {
        this.omas = omas;
        this.view = view;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        view.setVisibility(View.GONE);
        text.setVisibility(View.VISIBLE);
        // The popup is made focusable so the edit box can take keyboard input, and update applies
        // that change to the popup already on screen.
        omas.popupWindow.setFocusable(true);
        omas.popupWindow.update();
    }
}
