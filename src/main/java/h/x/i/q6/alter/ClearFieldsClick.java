/*
 * Click listener that clears the activity's detailId and meetingId, closes its popup window and
 * sets popupShown back to the string "0".
 */
package h.x.i.q6.alter;

import android.view.View;

import com.calnovik.general.mtbu.alter.activity.InputUnitAlter;

public class ClearFieldsClick implements View.OnClickListener {
    public final InputUnitAlter alter;

    public ClearFieldsClick(InputUnitAlter alter) {
        this.alter = alter;
    }

    @Override
    public void onClick(View v) {
        alter.detailId = "";
        alter.meetingId = "";
        alter.popupWindow.dismiss();
        alter.popupShown = "0";
    }
}
