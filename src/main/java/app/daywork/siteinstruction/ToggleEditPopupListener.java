/*
 * Does the same display-to-edit switch as the DayworkCreate version, but for the popup held in
 * DayworkAddUnit.unitPopup.
 */
package app.daywork.siteinstruction;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.baya.daywork.activity.DayworkAddUnit;

public class ToggleEditPopupListener implements View.OnClickListener {

    private final DayworkAddUnit activity;
    private final TextView textView;
    private final EditText editText;

    public ToggleEditPopupListener(DayworkAddUnit activity, TextView textView, EditText editText) {
        this.activity = activity;
        this.textView = textView;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        textView.setVisibility(GONE);
        editText.setVisibility(VISIBLE);
        // If focusable is not set and then applied with update(), the popup already on screen will
        // not take typing in the EditText.
        activity.unitPopup.setFocusable(true);
        activity.unitPopup.update();
    }
}
