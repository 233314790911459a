package app.belnotix.callback;

import android.view.View;

import com.calnovik.general.mtbu.belnotix.activity.BelnoTixAssignGL;

/**
 * Click listener that applies the selected mechanic name to the mechanic EditText field of
 * BelnoTixAssignGL and dismisses the popup.
 */
public class GlConfirmListener implements View.OnClickListener {

    public final BelnoTixAssignGL assignGl;

    public GlConfirmListener(BelnoTixAssignGL assignGl) {
        this.assignGl = assignGl;
    }

    @Override
    public void onClick(View v) {
        // The name is applied before dismissing, and backFlag goes back to "0" as on cancel.
        // mekanikNrp is left as it is.
        assignGl.mekanikEdit.setText(assignGl.mekanikName);
        assignGl.popup.dismiss();
        assignGl.backFlag = "0";
    }
}
