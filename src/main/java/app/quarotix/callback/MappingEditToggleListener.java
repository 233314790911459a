/*
 * Click handler on the mapping screen that hides a label, shows its edit field in its place and
 * makes the mechanic popup focusable.
 */
package app.quarotix.callback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.mtbu.quarotix.activity.QuarotixMappingMekanik;

public class MappingEditToggleListener implements View.OnClickListener {
    public final QuarotixMappingMekanik mapping;
    public final TextView label;
    public final EditText input;

    public MappingEditToggleListener(QuarotixMappingMekanik mapping, TextView label, EditText input) {
        this.mapping = mapping;
        this.label = label;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        label.setVisibility(View.GONE);
        input.setVisibility(View.VISIBLE);
        // A PopupWindow has to be focusable for its EditText to take keyboard input, and update()
        // applies the flag to a popup that is already showing.
        mapping.mechanicPopup.setFocusable(true);
        mapping.mechanicPopup.update();
    }
}
