/*
 * Swaps a label for its edit field inside the activity's popup: the TextView is hidden and the
 * EditText is shown.
 */
package app.melvarix.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.melvarix.activity.MelvarixPengajuanSIMSIB;

public class ToggleInputClickListener implements View.OnClickListener {

    public final MelvarixPengajuanSIMSIB activity;
    public final TextView label;
    public final EditText input;

    public ToggleInputClickListener(MelvarixPengajuanSIMSIB activity, TextView tv, EditText et) {
        this.activity = activity;
        label = tv;
        input = et;
    }

    @Override
    public void onClick(View v) {
        label.setVisibility(View.GONE);
        input.setVisibility(View.VISIBLE);
        // The popup is made focusable and then updated so the change takes effect; this lets the
        // newly shown EditText take focus and receive keyboard input.
        activity.popupWindow.setFocusable(true);
        activity.popupWindow.update();
    }
}
