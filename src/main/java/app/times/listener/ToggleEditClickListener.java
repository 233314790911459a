/*
 * Switches one field inside the day form's unit popup from its read-only label to its EditText.
 */
package app.times.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.mtbu.times.activity.TimesInputDataHeaderNewDay;

public class ToggleEditClickListener implements View.OnClickListener {
    public final TimesInputDataHeaderNewDay day;
    public final TextView label;
    public final EditText input;

    public ToggleEditClickListener(TimesInputDataHeaderNewDay dayFragment, TextView labelTextView, EditText inputEditText) {
        day = dayFragment;
        label = labelTextView;
        input = inputEditText;
    }

    @Override
    public void onClick(View view) {
        label.setVisibility(View.GONE);
        input.setVisibility(View.VISIBLE);
        // A PopupWindow passes key input to its views only when it is focusable. update() applies
        // that change to the popup already on screen, and without both steps the EditText could
        // not be typed into.
        day.unitPopup.setFocusable(true);
        day.unitPopup.update();
    }
}
