package app.belnotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignGL;

/**
 * Click listener that resets the mechanic selection fields and dismisses the popup of
 * BelnoTixAssignGL.
 */
public class AssignGlCancelListener implements View.OnClickListener {

    public final BelnoTixAssignGL assignGl;

    public AssignGlCancelListener(BelnoTixAssignGL assignGl) {
        this.assignGl = assignGl;
    }

    @Override
    public void onClick(View v) {
        // Selection is cleared to empty strings so a later confirm writes nothing stale.
        assignGl.mekanikNrp = "";
        assignGl.mekanikName = "";
        assignGl.popup.dismiss();
        // backFlag goes back to "0" after the popup closes, the same as on confirm.
        assignGl.backFlag = "0";
    }
}
