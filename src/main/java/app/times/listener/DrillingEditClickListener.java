/*
 * Switches one field of the drilling popup from display to edit mode by hiding its TextView and
 * showing its EditText.
 */
package app.times.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovik.general.mtbu.times.activity.TimesProduksiDrilling;

public class DrillingEditClickListener implements View.OnClickListener {
    public final TimesProduksiDrilling drilling;
    public final TextView valueView;
    public final EditText editText;

    public DrillingEditClickListener(TimesProduksiDrilling drilling, TextView line, EditText editText){
        this.drilling = drilling;
        this.valueView = line;
        this.editText = editText;
    }
    @Override
    public void onClick(View view) {
        valueView.setVisibility(View.GONE);
        editText.setVisibility(View.VISIBLE);
        // The popup is made focusable so the newly shown EditText can take keyboard input, and
        // update() applies that flag to the window that is already showing.
        drilling.popup.setFocusable(true);
        drilling.popup.update();
    }
}
