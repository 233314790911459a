package app.belnotix.callback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignGL;

/**
 * Click listener that hides the given TextView, shows the EditText and makes the popup
 * focusable so the EditText can receive input.
 */
public class GlEditToggleListener implements View.OnClickListener {

    public final BelnoTixAssignGL assignGl;
    public final TextView textView;
    public final EditText editText;

    public GlEditToggleListener(BelnoTixAssignGL assignGl, TextView textView, EditText editText) {
        this.assignGl = assignGl;
        this.textView = textView;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // The EditText replaces the TextView in place.
        textView.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);
        // The popup must become focusable, and update() must apply the change to the one already
        // showing. Without this the EditText cannot get the keyboard.
        assignGl.popup.setFocusable(true);
        assignGl.popup.update();
    }
}
