/*
 * Click handler that hides the given TextView, shows the EditText in its place and makes the
 * roster form's mekanikPopup focusable so the field can take input.
 */
package app.quarotix.callback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.mtbu.quarotix.activity.FormRosterPerMekanik;

public class RosterEditToggleListener implements android.view.View.OnClickListener {

    public final FormRosterPerMekanik mekanik;
    public final TextView view;
    public final EditText text;

    public RosterEditToggleListener(FormRosterPerMekanik mekanik, TextView view, EditText text) {

        this.mekanik = mekanik;
        this.view = view;
        this.text = text;

    }

    @Override
    public void onClick(View view) {
        this.view.setVisibility(View.GONE);
        text.setVisibility(View.VISIBLE);
        mekanik.mekanikPopup.setFocusable(true);
        // A showing PopupWindow picks up the focusable flag only after update(), which lets the
        // EditText receive the keyboard.
        mekanik.mekanikPopup.update();


    }
}
