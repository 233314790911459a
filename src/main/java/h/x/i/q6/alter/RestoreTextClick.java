/*
 * Click listener that writes meetingId back into passengerField, then closes the popup window and
 * sets popupShown to "0", as ClearFieldsClick does.
 */
package h.x.i.q6.alter;

import android.view.View;

import com.calnovik.general.mtbu.alter.activity.InputUnitAlter;

public class RestoreTextClick implements View.OnClickListener {
    public final InputUnitAlter alter;

    public RestoreTextClick(InputUnitAlter alter) {
        this.alter = alter;
    }

    @Override
    public void onClick(View v) {
        alter.passengerField.setText(alter.meetingId);
        alter.popupWindow.dismiss();
        alter.popupShown = "0";
    }
}
