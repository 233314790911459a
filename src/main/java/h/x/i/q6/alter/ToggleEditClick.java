/*
 * Click listener that hides a label, shows the EditText in its place and makes the activity's
 * popup window focusable, so the field can take keyboard input.
 */
package h.x.i.q6.alter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.mtbu.alter.activity.InputUnitAlter;

public class ToggleEditClick implements View.OnClickListener {
    public final InputUnitAlter alter;
    public final EditText input;
    public final TextView label;

    public ToggleEditClick(InputUnitAlter alter, TextView label, EditText input) {
        this.alter = alter;
        this.label = label;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        // swap the label for the editable field and let the popup take focus
        label.setVisibility(View.GONE);
        input.setVisibility(View.VISIBLE);
        // update() applies the focusable change to the popup that is already showing.
        alter.popupWindow.setFocusable(true);
        alter.popupWindow.update();
    }
}
