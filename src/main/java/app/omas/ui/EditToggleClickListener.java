/*
 * Click handler that switches an inline field from display to editing: it hides the label, shows
 * the EditText, then makes the activity's glPopup focusable and calls update on it, in that order.
 */
package app.omas.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.omas.activity.FTWAssignLRCS;

public class EditToggleClickListener implements View.OnClickListener {

    public final EditText input;
    public final TextView label;
    public final FTWAssignLRCS activity;

    public EditToggleClickListener(FTWAssignLRCS activity, TextView label, EditText input) {
        this.activity = activity;
        this.label = label;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        label.setVisibility(View.GONE);
        input.setVisibility(View.VISIBLE);
        activity.glPopup.setFocusable(true);
        activity.glPopup.update();
    }
}
